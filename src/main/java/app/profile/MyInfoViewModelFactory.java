/*
 * Creates MyInfoViewModel instances around the UserInfo LiveData given at construction, regardless
 * of the requested class. Every view model it creates therefore shares the same LiveData object
 * with whoever built the factory.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.mine.profile.MyInfoViewModel;

import androidx.lifecycle.MutableLiveData;

public final class MyInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final MutableLiveData<UserInfo> userInfoLiveData;

    public MyInfoViewModelFactory(MutableLiveData<UserInfo> userInfoLiveData) {
        super();
        this.userInfoLiveData = userInfoLiveData;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MyInfoViewModel(userInfoLiveData);
    }
}
