/*
 * Hosts the activity_main layout as a data-bound activity and sets up two view models before
 * binding. initBeforeBinding stores a ShareViewModel obtained from getApplicationViewModel and an
 * EventViewModel obtained from getActivityViewModel. createBaseViewModel returns that stored
 * EventViewModel, or null if it is called before initBeforeBinding. When the activity is
 * destroyed, it resets the shared model and clears the PushManager instance.
 */
package com.global.zawa;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.repository.ShareViewModel;

import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.push.PushManager;
import app.config.AppConfig;
import app.databinding2.LayoutBinding;

public final class MainActivity extends BaseDataBindingActivity<LayoutBinding> {

    public ShareViewModel shareViewModel;

    public EventViewModel baseViewModel;

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.activity_main, 0, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareViewModel.reset();
        PushManager.Companion.getInstance().clearAll();
    }

    @Override
    public EventViewModel createBaseViewModel() {
        return baseViewModel;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The status bar style is read from the AppConfig singleton each time the view models are
        // observed.
        setStatusBarStyle(AppConfig.getInstance().isLightTheme(), AppConfig.getInstance().isTransparentBar());
    }

    @Override
    public void initBeforeBinding() {
        shareViewModel = getApplicationViewModel(ShareViewModel.class);
        baseViewModel = getActivityViewModel(EventViewModel.class);
    }
}
