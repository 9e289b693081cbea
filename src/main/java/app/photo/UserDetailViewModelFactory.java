/*
 * Builds UserDetailViewModel instances bound to a single user id for a ViewModelProvider.
 */
package app.photo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.zawa.user.detail.UserDetailViewModel;

public final class UserDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final String userId;

    public UserDetailViewModelFactory(String userId) {
        super();
        this.userId = userId;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and returns a new UserDetailViewModel for the stored userId, cast to
        // the requested type.
        return (T) new UserDetailViewModel(userId);
    }
}
