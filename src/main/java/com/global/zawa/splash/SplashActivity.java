/*
 * Hosts the splash layout and switches the window mode whenever the activity-scoped
 * SplashViewModel's ready state changes: full screen when ready, using the light-theme flag, and
 * cutout mode otherwise.
 */
package com.global.zawa.splash;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.zawa.R;

import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.databinding2.AbstractEmptyBinding;

import java.util.Objects;

/**
 * Launch screen; applies the window mode once the splash view model reports readiness.
 */
public final class SplashActivity extends BaseDataBindingActivity<AbstractEmptyBinding> {

    public SplashViewModel splashViewModel;

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.activity_splash, 0, null);
    }

    @Override
    public EventViewModel createBaseViewModel() {
        // Returns the instance created in initBeforeBinding, so it is null if called before that.
        return this.splashViewModel;
    }

    @Override
    public void initBeforeBinding() {
        this.splashViewModel = getActivityViewModel(SplashViewModel.class);
        splashViewModel.getReadyState().observeInActivity(this, (ready) -> {
           if (ready) {
               // The light-theme value must be set before ready turns true, or requireNonNull
               // throws.
               setFullScreen(Objects.requireNonNull(splashViewModel.getLightTheme().getValue()));
           } else {
               setCutoutMode();
           }
        });
    }

}
