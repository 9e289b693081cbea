/*
 * Binds the banner pager layout: the constructor looks up the container, close icon and pager,
 * then marks everything dirty and requests a rebind. executeBindings attaches one shared click
 * listener to the close icon, and each tap reaches onPositionClick, which calls the current page
 * callback. The bits in mDirtyFlags, read and cleared under the binding's lock, decide what a
 * binding pass does.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.photo.UserDetailFragment2;
import app.ui.clicklistener.PositionClickListener;

import com.global.zawa.R;

public class BannerPagerItemBinding extends BannerPagerBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final RelativeLayout container;

    public final View.OnClickListener callback;

    /**
     * Bit 4 marks a full refresh and bit 2 a new item; any nonzero value makes hasPendingBindings
     * true. The constructor's invalidateAll replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1L;

    public BannerPagerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for three slots: 0 is the root container, 1 the close icon and 2 the pager from
        // sViewsWithIds, so the count must exceed the highest mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BannerPagerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.ivClose.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Created once with this binding as callback and source id 1; every pass that attaches a
        // listener reuses this instance.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setViewModel( UserDetailFragment2 viewModel) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((UserDetailFragment2) variable);
        } else if (2 == variableId) {
            setItem((UserDetailFragment2.PageCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem( UserDetailFragment2.PageCallback item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same callback even if setItem
        // runs in between; with no item set, a tap does nothing.
        UserDetailFragment2.PageCallback item = this.item;
        boolean variableSet = item != null;
        if (variableSet) {
            item.onPageSelected();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 touches views: after construction the flags are 4, so the first pass sets the
        // listener, while a later setItem leaves 2 and that pass just clears it, because taps read
        // item directly.
        if ((dirtyFlags & 4L) != 0) {
            this.ivClose.setOnClickListener(callback);
        }
    }
}
