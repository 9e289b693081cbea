/*
 * Activity for a user's detail page. Before binding, it creates a UserDetailViewModel through a
 * factory that receives the "uid" intent extra, or null when there is no intent. It inflates
 * activity_user_detail with variable id 0 and no bound object, and makes the status bar
 * transparent when observation starts.
 */
package com.global.zawa.user.detail;

import android.content.Intent;
import android.graphics.Color;

import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.core.WindowUtils;
import app.databinding2.AbstractEmptyFrameBinding;
import app.photo.UserDetailViewModelFactory;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.zawa.R;

public final class UserDetailActivity extends BaseDataBindingActivity<AbstractEmptyFrameBinding> {
    @Override
    public void initBeforeBinding() {
        Intent intent = getIntent();
        UserDetailViewModel viewModel = this.createViewModel(
                new UserDetailViewModelFactory(
                        intent != null ? intent.getStringExtra("uid") : null
                ),
                UserDetailViewModel.class
        );
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        WindowUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Variable id 0 with a null object means no view model variable is bound to this layout.
        return new BindingConfig(R.layout.activity_user_detail, 0, null);
    }

    @Override
    public EventViewModel createBaseViewModel() {
        // No base event view model is supplied for this screen.
        return null;
    }
}
