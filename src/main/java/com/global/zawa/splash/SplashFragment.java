/*
 * Waits 1.5 seconds after the view is created, then routes on the stored user id. With no id it
 * navigates to login. With an id it starts the IM auto-login, navigates to the main screen and
 * finishes the host activity.
 */
package com.global.zawa.splash;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.nimlib.login.IMLoginManager;
import com.global.zawa.R;

import app.base.core.BindingConfig;
import app.base.core.FragmentNavigationKt;
import app.core.PreferenceStore;
import app.databinding2.AbstractConstraintBaseBinding;

/**
 * After a short delay, opens the login or the main screen depending on whether a user id is stored.
 */
public final class SplashFragment extends BaseDataBindingFragment<AbstractConstraintBaseBinding> {

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.fragment_splash, 0, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delayed task is posted on the view, 1500 ms after onViewCreated.
        view.postDelayed(() -> {
            // Reads "user_id" from the "zawa_config" store; a null or empty value counts as logged
            // out.
            String uid = PreferenceStore.get("zawa_config").getString("user_id");
            if (TextUtils.isEmpty(uid)) {
                FragmentNavigationKt.navigateSafely(this, R.id.to_LoginFragment);
            } else {
                // Auto-login is started before navigating, so it is under way when the main screen
                // opens.
                IMLoginManager.Companion.getInstance().autoLogin();
                FragmentNavigationKt.navigateSafely(this, R.id.to_MainFragment);
                // getActivity is null once the fragment is detached, so finish is only called
                // while it is still attached.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }, 1500L);
    }

    /**
     * Left empty because all of this screen's work happens in onViewCreated.
     */
    @Override
    public void initView() {

    }
}
