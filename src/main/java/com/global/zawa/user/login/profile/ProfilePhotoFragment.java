package com.global.zawa.user.login.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.stat.StatEntity;
import com.global.zawa.user.login.LoginViewModel;

import f.o.u;

import app.databinding2.ProfilePhotoBinding;
import app.lifecycle.ErrorToastHandler;
import shared.common.app.splash.SplashViewModel;
import user.profile.factory.ProfilePhotoViewModelFactory;
import user.profile.form.ProfileFormViewModel;
import shared.common.base.image.ImageLoader;
import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import shared.common.base.ui.binding.NavigationExtendKt;
import app.stat.StatManager;
import shared.permission.request.PermissionRequester;

import java.util.HashMap;

public final class ProfilePhotoFragment extends BaseDataBindingFragment<ProfilePhotoBinding> {
    public SplashViewModel splashModel;
    public ProfilePhotoViewModel profilePhotoViewModel;
    public HashMap viewCache17;

    public static final ProfilePhotoViewModel getProfilePhotoViewModel(ProfilePhotoFragment profilePhotoFragment) {
        ProfilePhotoViewModel profilePhotoViewModel = profilePhotoFragment.profilePhotoViewModel;
        return profilePhotoViewModel;
    }

    public static final SplashViewModel getSplashModel(ProfilePhotoFragment profilePhotoFragment) {
        SplashViewModel splashViewModel = profilePhotoFragment.splashModel;
        return splashViewModel;
    }

    @Override
    public void R0(View view, Bundle bundle) {
        super.R0(view, bundle);
        registerBackPress(true);
        ProfilePhotoViewModel profilePhotoViewModel = this.profilePhotoViewModel;
        profilePhotoViewModel.getLoadingState2().h(V(), new u<Boolean>() {
            @Override
            public final void d(Boolean success) {
                ProfilePhotoFragment.getSplashModel(ProfilePhotoFragment.this).getLoadingState().n(Boolean.FALSE);
                if (success) {
                    // Registration done: leave the sign-up flow
                    NavigationExtendKt.navigateSafely(ProfilePhotoFragment.this, 2131230817);
                    Activity activity = ProfilePhotoFragment.this.k();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        BaseAvatarUploadViewModel baseAvatarUploadViewModel = this.profilePhotoViewModel;
        baseAvatarUploadViewModel.getAvatarUri().h(V(), new u<String>() {
            @Override
            public final void d(String uri) {
                if (!TextUtils.isEmpty(uri)) {
                    ImageLoader.loadImage(ProfilePhotoFragment.this.getBinding().ivAvatar, uri);
                }
            }
        });
        EventViewModel eventViewModel = this.profilePhotoViewModel;
        eventViewModel.getLoadingState().s(this, new u<Boolean>() {
            @Override
            public final void d(Boolean loading) {
                ProfilePhotoFragment.getSplashModel(ProfilePhotoFragment.this).getLoadingState().n(loading);
            }
        });
        StatManager.instance.track("sign_up", new StatEntity("poster_show", null, null, null, null, null, 62, null));
    }

    @Override
    public void onBackPressed2() {
    }

    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig bindingConfig = new BindingConfig(2131427420, 0, null, 6, null);
        bindingConfig.addExtraBinding(2, new PhotoActions());
        return bindingConfig;
    }

    @Override
    public void initView() {
        this.splashModel = (SplashViewModel) getActivityViewModel(SplashViewModel.class);
        LoginViewModel loginViewModel = (LoginViewModel) getActivityViewModel(LoginViewModel.class);
        ProfileFormViewModel profileFormViewModel = (ProfileFormViewModel) getActivityViewModel(ProfileFormViewModel.class);
        this.profilePhotoViewModel = (ProfilePhotoViewModel) createViewModel(new ProfilePhotoViewModelFactory(loginViewModel, profileFormViewModel), ProfilePhotoViewModel.class);
    }

    @Override
    public void n0(int i, int i2, Intent intent) {
        super.n0(i, i2, intent);
        BaseAvatarUploadViewModel profilePhotoViewModel = this.profilePhotoViewModel;
        profilePhotoViewModel.handlePickResult(this, i, i2, intent);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache17;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void z0() {
        super.z0();
        clearViewCache();
    }

    public final class PhotoActions {
        public PhotoActions() {
        }

        public final void choosePhoto() {
            PermissionRequester.request(ProfilePhotoFragment.this, getProfilePhotoViewModel(ProfilePhotoFragment.this).getPermissions2(), new ErrorToastHandler() {
                @Override
                public void onCancel() {
                    getProfilePhotoViewModel(ProfilePhotoFragment.this).pickAvatar(ProfilePhotoFragment.this);
                }
            });
        }

        public final void submitPhoto() {
            getProfilePhotoViewModel(ProfilePhotoFragment.this).uploadSelectedAvatar();
        }

        public final void skipPhoto() {
            getProfilePhotoViewModel(ProfilePhotoFragment.this).doRegister("");
        }
    }
}
