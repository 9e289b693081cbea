/*
 * Binding base that exposes a bottom navigation bar and a ViewPager2 as final fields, fixed once
 * by the subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public abstract class AbstractBottomNavBinding extends ViewDataBinding {

    public final BottomNavigationBar navigationBar;
    public final ViewPager2 pager;

    /**
     * The bar comes before the pager; BottomNavLayoutBinding passes bindings[2] then bindings[1]
     * to fit this order.
     */
    public AbstractBottomNavBinding(Object bindingComponent, View root, int localFieldCount,
                                    BottomNavigationBar navigationBar, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.pager = pager;
    }
}
