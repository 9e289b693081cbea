/*
 * Abstract data binding that exposes a close icon and a ViewPager2 to callers and holds the page
 * callback; BannerPagerItemBinding supplies both views through this constructor and stores the
 * callback in its setItem override.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.photo.UserDetailFragment2;

public abstract class BannerPagerBinding extends ViewDataBinding {

    public final ImageView ivClose;

    public final ViewPager2 pager;

    public UserDetailFragment2.PageCallback item;

    public BannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.pager = pager;
    }

    public abstract void setItem( UserDetailFragment2.PageCallback newItem);
}
