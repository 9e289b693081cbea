/*
 * Fragment that inflates the user photo layout and, once the binding exists, gives it a page
 * callback and attaches a new UserPagerAdapter to the binding's ViewPager2. A map of cached views
 * is emptied each time the fragment's view is destroyed.
 */
package app.photo;

import androidx.viewpager2.widget.ViewPager2;

import app.base.core.BindingConfig;
import app.databinding2.BannerPagerBinding;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.zawa.R;
import com.global.zawa.user.detail.UserPagerAdapter;

import java.util.HashMap;

/**
 * 用户详情
 */
public final class UserDetailFragment2 extends BaseDataBindingFragment<BannerPagerBinding> {

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.fragment_user_photo, 0, null);
    }

    @Override
    public void afterBindingCreated() {
        super.afterBindingCreated();
        getBinding().setItem(new PageCallback());

        // A new adapter is created on each binding creation, replacing whatever viewPagerAdapter
        // held before.
        viewPagerAdapter = new UserPagerAdapter();
        ViewPager2 viewPager = getBinding().pager;
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * 内容初始化
     */
    @Override
    public void initView() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The parent tears down the view first; then the cached entries are dropped so they do not
        // outlive that view.
        clearViewCache();
    }
    public UserPagerAdapter viewPagerAdapter;

    public HashMap cachedViews;

    @Override
    public void clearViewCache() {
        // The map may still be null when nothing filled it, in which case clearing is skipped.
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public final class PageCallback {
        public final void onPageSelected() {

        }
    }
}
