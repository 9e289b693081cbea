package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.photo.UserDetailFragment2;
import app.ui.clicklistener.PositionClickListener;

public class BannerPagerItemBinding extends BannerPagerBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231447, 2);
    }

    public final RelativeLayout container;

    public final View.OnClickListener callback;

    public long mDirtyFlags = -1L;

    public BannerPagerItemBinding(f.l.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.I(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BannerPagerItemBinding(f.l.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ViewPager2) bindings[2]
        );
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        R(root);
        callback = new PositionClickListener(this, 1);
        F();
    }

    @Override
    public boolean D() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void F() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        N();
    }

    public void setViewModel( UserDetailFragment2 viewModel) {}

    @Override
    public boolean S(int variableId, Object variable) {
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
        super.N();
    }

    @Override
    public boolean J(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        UserDetailFragment2.PageCallback item = this.item;
        boolean variableSet = item != null;
        if (variableSet) {
            item.onPageSelected();
        }
    }

    @Override
    public void s() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4L) != 0) {
            this.image.setOnClickListener(callback);
        }
    }
}
