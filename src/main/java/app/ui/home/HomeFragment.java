/*
 * Sets up the home screen as a ViewPager2 with a matching custom tab strip, and logs a show event.
 * initView fetches the activity-scoped EventViewModel, and afterBindingCreated fills the pager and
 * the tabs. onViewCreated then observes the model's empty state. It reads baseViewModel, which
 * only initView assigns, so initView must run before onViewCreated.
 */
package app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.core.WindowUtils;
import app.databinding2.HomeTabBinding;
import app.stat.StatManager;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.stat.StatEntity;
import com.global.zawa.R;
import com.global.zawa.home.popular.HomePopFragment;
import com.global.zawa.widget.HomeTabLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 首页，存放热门tab页
 *
 */
public final class HomeFragment extends BaseDataBindingFragment<HomeTabBinding> {

    public HashMap viewCache;
    public EventViewModel baseViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventViewModel eventViewModel = this.baseViewModel;
        // Whenever the shared empty state turns true, the tab layout is passed to
        // WindowUtils.updateView; false values do nothing. The observer is tied to this fragment
        // through observeInFragment.
        eventViewModel.getEmptyState().observeInFragment(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                if (t) {
                    WindowUtils.updateView(getBinding().tabLayout);
                }
            }
        });
        StatManager.INSTANCE.logEvent("home_show", null);
        StatManager.INSTANCE.track("home", new StatEntity("show", null, null, null, null, null));
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.fragment_home, 0, null);
    }

    @Override
    public void afterBindingCreated() {
        HomeTabBinding binding = getBinding();
        // The pager holds exactly one page, a HomePopFragment, so the loop below adds a single
        // tab, for index 0.
        List fragmentList = java.util.Collections.singletonList(new HomePopFragment());
        HomePagerAdapter adapter = new HomePagerAdapter(this, fragmentList);
        ViewPager2 viewPager2 = binding.pager;
        viewPager2.setAdapter(adapter);
        int i = 0;
        int size = fragmentList.size();
        HomeTabLayout homeTabLayout = binding.tabLayout;
        // The tab layout is linked to the pager before any tab is added. Each tab view then comes
        // from the adapter for its own index.
        homeTabLayout.setupWithViewPager(viewPager2);
        while (i < size) {
            Context requireContext = requireContext();
            binding.tabLayout.addTab(adapter.createTabView(requireContext, i));
            i++;
        }
        binding.tabLayout.setOnTabSelectedListener(new HomeTabSelectionListener());
    }

    @Override
    public void initView() {
        this.baseViewModel = getActivityViewModel(EventViewModel.class);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) hashMap.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
