/*
 * Runs the avatar step of sign-up, where the user picks a photo and then uploads it or skips, and
 * the step ends by registering. initView builds ProfilePhotoViewModel from the activity's
 * LoginViewModel and ProfileFormViewModel. onViewCreated then observes that model: avatar URIs are
 * drawn into ivAvatar, its loading flag is copied into the activity's SplashViewModel, and the
 * register result clears that flag and, on success, navigates to the main activity and finishes
 * this one. PhotoActions, bound to the layout, starts picking, uploading or skipping, and picked
 * images come back through onActivityResult into the view model.
 */
package com.global.zawa.user.login.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.stat.StatEntity;
import com.global.zawa.BR;
import com.global.zawa.R;
import com.global.zawa.user.login.LoginViewModel;

import androidx.lifecycle.Observer;

import app.databinding2.FragmentProfilePhotoBinding;
import app.lifecycle.ErrorToastHandler;
import com.global.zawa.splash.SplashViewModel;
import user.profile.factory.ProfilePhotoViewModelFactory;
import user.profile.form.ProfileFormViewModel;
import app.image.FrescoImageUtils;
import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.base.core.FragmentNavigationKt;
import app.stat.StatManager;
import permission.dialog.PermissionRequestKt;

import java.util.HashMap;

public final class ProfilePhotoFragment extends BaseDataBindingFragment<FragmentProfilePhotoBinding> {
    public SplashViewModel splashModel;
    public ProfilePhotoViewModel profilePhotoViewModel;
    public HashMap viewCache;

    /**
     * Static accessor used by the observers and by PhotoActions; it returns the field as it is, so
     * it is null until initView has run.
     */
    public static final ProfilePhotoViewModel getProfilePhotoViewModel(ProfilePhotoFragment profilePhotoFragment) {
        ProfilePhotoViewModel profilePhotoViewModel = profilePhotoFragment.profilePhotoViewModel;
        return profilePhotoViewModel;
    }

    public static final SplashViewModel getSplashModel(ProfilePhotoFragment profilePhotoFragment) {
        SplashViewModel splashViewModel = profilePhotoFragment.splashModel;
        return splashViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        registerBackPress(true);
        // Every observer below reads profilePhotoViewModel, so initView must have assigned it
        // before this point.
        ProfilePhotoViewModel profilePhotoViewModel = this.profilePhotoViewModel;
        profilePhotoViewModel.getRegisterResult().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean success) {
                // The shared loading flag is cleared on both outcomes; on failure nothing else
                // happens here and this screen stays.
                ProfilePhotoFragment.getSplashModel(ProfilePhotoFragment.this).getLoadingState().setValue(Boolean.FALSE);
                if (success) {
                    // Registration done: leave the sign-up flow
                    FragmentNavigationKt.navigateSafely(ProfilePhotoFragment.this, R.id.action_profile_to_mainActivity);
                    // getActivity returns null once the fragment is detached, so finish is only
                    // attempted while an activity is attached.
                    Activity activity = ProfilePhotoFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        // This is the same view model, held through the type that declares getAvatarUri;
        // ProfilePhotoViewModel is assignable both to BaseAvatarUploadViewModel and to
        // EventViewModel.
        BaseAvatarUploadViewModel baseAvatarUploadViewModel = this.profilePhotoViewModel;
        baseAvatarUploadViewModel.getAvatarUri().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String uri) {
                // TextUtils.isEmpty is true for null and for an empty string, so such values leave
                // the current image in place.
                if (!TextUtils.isEmpty(uri)) {
                    FrescoImageUtils.setLocalImage(ProfilePhotoFragment.this.getBinding().ivAvatar, uri);
                }
            }
        });
        EventViewModel eventViewModel = this.profilePhotoViewModel;
        eventViewModel.getLoadingState().observeInFragment(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // Copies each loading value into the activity-wide SplashViewModel, so the
                // activity's loading state follows this view model's.
                ProfilePhotoFragment.getSplashModel(ProfilePhotoFragment.this).getLoadingState().setValue(loading);
            }
        });
        // Logged on every onViewCreated call, so each recreation of the view logs the event again.
        StatManager.INSTANCE.track("sign_up", new StatEntity("poster_show", null, null, null, null, null));
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig bindingConfig = new BindingConfig(R.layout.fragment_profile_photo, 0, null);
        // The layout reaches choosePhoto, submitPhoto and skipPhoto through the actions variable.
        bindingConfig.addExtraBinding(BR.actions, new PhotoActions());
        return bindingConfig;
    }

    @Override
    public void initView() {
        this.splashModel = (SplashViewModel) getActivityViewModel(SplashViewModel.class);
        LoginViewModel loginViewModel = (LoginViewModel) getActivityViewModel(LoginViewModel.class);
        // Both activity models are fetched first because the factory needs them to build
        // ProfilePhotoViewModel.
        ProfileFormViewModel profileFormViewModel = (ProfileFormViewModel) getActivityViewModel(ProfileFormViewModel.class);
        this.profilePhotoViewModel = (ProfilePhotoViewModel) createViewModel(new ProfilePhotoViewModelFactory(loginViewModel, profileFormViewModel), ProfilePhotoViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseAvatarUploadViewModel profilePhotoViewModel = this.profilePhotoViewModel;
        // Every activity result is passed on together with this fragment; telling pick results
        // from other results by request code is left to handlePickResult.
        profilePhotoViewModel.handlePickResult(this, requestCode, resultCode, data);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final class PhotoActions {
        public PhotoActions() {
        }

        public final void choosePhoto() {
            // pickAvatar starts only from onGranted, after the permissions from getPermissions2
            // are granted; no other outcome is handled in this class.
            PermissionRequestKt.requestPermissions(ProfilePhotoFragment.this, getProfilePhotoViewModel(ProfilePhotoFragment.this).getPermissions2(), new ErrorToastHandler() {
                @Override
                public void onGranted() {
                    getProfilePhotoViewModel(ProfilePhotoFragment.this).pickAvatar(ProfilePhotoFragment.this);
                }
            });
        }

        public final void submitPhoto() {
            getProfilePhotoViewModel(ProfilePhotoFragment.this).uploadSelectedAvatar();
        }

        public final void skipPhoto() {
            // Skipping does no upload; it calls doRegister directly with an empty string.
            getProfilePhotoViewModel(ProfilePhotoFragment.this).doRegister("");
        }
    }
}
