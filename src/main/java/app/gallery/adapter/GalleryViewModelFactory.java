/*
 * Builds a GalleryViewModel around the UserInfo given at construction. The requested modelClass is
 * never consulted, and the cast to T is unchecked.
 */
package app.gallery.adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.mine.gallery.GalleryViewModel;

public final class GalleryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final UserInfo userInfo;

    public GalleryViewModelFactory(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new GalleryViewModel(userInfo);
    }
}
