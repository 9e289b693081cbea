package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public abstract class AbstractBottomNavBinding extends ViewDataBinding {

    public final BottomNavigationBar navigationBar;
    public final ViewPager2 pager;

    public AbstractBottomNavBinding(Object localFieldCount, View root, int v,
                                    BottomNavigationBar navigationBar, ViewPager2 pager) {
        super(localFieldCount, root, v);
        this.navigationBar = navigationBar;
        this.pager = pager;
    }
}
