/*
 * Binding base for a photo viewer with a close button and a ViewPager2, holding a
 * UserPhotoActivity.PhotoCloseHandler that subclasses set through setPhotoData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.user.detail.UserPhotoActivity;

public abstract class AbstractUserPhotoBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final ViewPager2 viewPager;
    /**
     * UserPhotoBinding reads this at click time, so while it is null the close button does
     * nothing.
     */
    public UserPhotoActivity.PhotoCloseHandler photoData;

    public AbstractUserPhotoBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView ivClose, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.viewPager = pager;
    }

    public abstract void setPhotoData(@Nullable UserPhotoActivity.PhotoCloseHandler photoData);
}
