/*
 * Supplies LoginViewModel instances that all share the one ShareViewModel given at construction.
 */
package user.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.ShareViewModel;
import com.global.zawa.user.login.LoginViewModel;

public final class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ShareViewModel shareViewModel;

    public LoginViewModelFactory(ShareViewModel shareViewModel) {
        super();

        this.shareViewModel = shareViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; each request returns a new LoginViewModel holding the same
        // shareViewModel, cast to T.
        return (T) new LoginViewModel(shareViewModel);
    }
}
