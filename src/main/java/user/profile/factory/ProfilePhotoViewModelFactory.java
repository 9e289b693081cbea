/*
 * Builds ProfilePhotoViewModel from the LoginViewModel and ProfileFormViewModel given to its
 * constructor, so the photo view model works on those same instances.
 */
package user.profile.factory;

import com.global.zawa.user.login.LoginViewModel;
import com.global.zawa.user.login.profile.ProfilePhotoViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import user.profile.form.ProfileFormViewModel;

public final class ProfilePhotoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LoginViewModel loginViewModel;
    public final ProfileFormViewModel registerViewModel;

    public ProfilePhotoViewModelFactory(LoginViewModel loginViewModel, ProfileFormViewModel registerViewModel) {
        this.loginViewModel = loginViewModel;
        this.registerViewModel = registerViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // cls is ignored, so callers must ask only for ProfilePhotoViewModel; the unchecked cast
        // makes the result of any other request the wrong type.
        return (T) new ProfilePhotoViewModel(this.loginViewModel, this.registerViewModel);
    }
}
