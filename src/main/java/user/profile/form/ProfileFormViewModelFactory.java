/*
 * Builds ProfileFormViewModel from the LoginViewModel given to its constructor, for use with
 * ViewModelProvider.
 */
package user.profile.form;

import com.global.zawa.user.login.LoginViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProfileFormViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LoginViewModel loginViewModel;

    public ProfileFormViewModelFactory(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // cls is ignored; every request returns a ProfileFormViewModel built from the stored
        // LoginViewModel.
        return (T) new ProfileFormViewModel(this.loginViewModel);
    }
}
