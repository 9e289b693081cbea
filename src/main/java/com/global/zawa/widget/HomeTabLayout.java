/*
 * Builds a horizontally scrolling strip of tab views kept in step with a ViewPager2. Tabs go into
 * one horizontal LinearLayout and into a list whose index matches the page position. A click only
 * moves the pager; the pager's page callback then updates the selected tab and tells the listener.
 * The callback is registered in setupWithViewPager and on attach, and removed on detach.
 */
package com.global.zawa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Objects;

public final class HomeTabLayout extends HorizontalScrollView implements View.OnClickListener {

    /**
     * A single callback instance, so unregistering and re-registering it never leaves duplicates
     * on the pager.
     */
    private final PageChangeCallback pageChangeListener = new PageChangeCallback();
    /**
     * Index in this list is the page position, so the order of addTab calls sets the mapping.
     */
    private final ArrayList<View> tabs = new ArrayList<>();
    private LinearLayout rootLayout;
    private ViewPager2 viewPager;
    /**
     * Null until the first page selection; compared with equals so a repeated selection of the
     * same tab is skipped.
     */
    private View selectedTab;
    private TabSelectionListener tabListener;

    public HomeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createRootLayout();
    }

    public final void addTab(View view) {
        rootLayout.addView(view);
        tabs.add(view);
        view.setOnClickListener(this);
        // Covers tabs added after setupWithViewPager: with current item 2, selection is applied
        // once the third tab is added.
        if (viewPager != null && selectedTab == null && viewPager.getCurrentItem() < tabs.size()) {
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    public final void createRootLayout() {
        rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View view) {
        if (view == null || Objects.equals(selectedTab, view)) {
            return;
        }
        if (viewPager != null) {
            // No smooth scroll; selection changes through onPageSelected, not here.
            viewPager.setCurrentItem(tabs.indexOf(view), false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // once only, whether or not setupWithViewPager registered it already
            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            viewPager.registerOnPageChangeCallback(pageChangeListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
    }

    public final void setOnTabSelectedListener(TabSelectionListener onTabSelectedListener) {
        tabListener = onTabSelectedListener;
        // Replays the current selection so a listener set late still learns which tab is selected.
        if (selectedTab != null) {
            onTabSelectedListener.onTabSelected(selectedTab);
        }
    }

    public final void setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // Guards tabs.get in onPageSelected against a page that has no tab yet.
        if (viewPager.getCurrentItem() < tabs.size() && selectedTab == null) {
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            View view = tabs.get(position);
            View newSelectView = view;
            if (Objects.equals(view, selectedTab)) {
                return;
            } else {
                TabSelectionListener tabSelectionListener = HomeTabLayout.this.tabListener;
                if (tabSelectionListener != null) {
                    // The new tab is reported before the old one is unselected.
                    tabSelectionListener.onTabSelected(view);
                    View oldSelectView = selectedTab;
                    if (oldSelectView != null) {
                        tabSelectionListener.onTabUnselected(oldSelectView);
                    }
                }
                // Stored even with no listener, so a later setOnTabSelectedListener can replay it.
                selectedTab = newSelectView;
            }
        }
    }

    public interface TabSelectionListener {
        //之前选中的tab变成未选中状态
        void onTabUnselected(View tab);

        //新选中的tab变成选中状态
        void onTabSelected(View tab);
    }
}
