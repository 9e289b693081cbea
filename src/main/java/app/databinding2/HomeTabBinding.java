/*
 * Abstract binding that exposes a ViewPager2 and a HomeTabLayout; HomeTabLayoutBinding passes both
 * in from its mapped views, and callers read them through these final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.widget.HomeTabLayout;

public abstract class HomeTabBinding extends ViewDataBinding {

    public final ViewPager2 pager;

    public final HomeTabLayout tabLayout;

    public HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, HomeTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
