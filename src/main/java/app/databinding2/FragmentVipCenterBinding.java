/*
 * Binds the VIP center page's back button, pay button and error text to a VipCenterActions
 * listener held as variable 2. setListener stores it, marks bit 0x1, notifies observers of
 * property 2 and requests a rebind; invalidateAll uses bit 0x2 instead. Either bit makes
 * executeBindings replace all three click listeners, capturing the listener current at that pass.
 * The banner pager and the tab layout are only exposed as fields; nothing here binds them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.R;
import com.global.zawa.payment.vip.VipCenterFragment;

/**
 * Binding of fragment_vip_center: [1] back (listener.goBack), [2] pay button (listener.refreshPayment),
 * tv_error (listener.dismissPayment: load again), banner_pager, tab_layout (the goods items go in here).
 */
public class FragmentVipCenterBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 and 5 are found by id; slots 1 to 3 are the views whose lookup tags the
        // constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.banner_pager, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
    }
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView payButton;
    public final TextView tvError;
    public final ViewPager2 bannerPager;
    public final LinearLayout tabLayout;
    public VipCenterFragment.VipCenterActions listener;

    /**
     * Starts at -1 so a pass is pending before invalidateAll; after that, bit 0x1 means a new
     * listener and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentVipCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentVipCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.payButton = (TextView) bindings[2];
        this.payButton.setTag(null);
        this.tvError = (TextView) bindings[3];
        this.tvError.setTag(null);
        this.bannerPager = (ViewPager2) bindings[4];
        this.tabLayout = (LinearLayout) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public VipCenterFragment.VipCenterActions getListener() {
        return listener;
    }

    public void setListener(VipCenterFragment.VipCenterActions listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same id setVariable accepts, so property observers and variable lookup agree on
        // it.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            // Any id but 2 is refused; a non-null value of another type fails in the cast.
            setListener((VipCenterFragment.VipCenterActions) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is what the lambdas capture; a later setListener takes effect only after
        // the next pass swaps the listeners.
        final VipCenterFragment.VipCenterActions actions = listener;
        // 0x3 covers both bits, so a new listener and a full invalidation trigger the same
        // rewiring; a null listener removes all three click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(actions == null ? null : v -> actions.goBack());
            this.payButton.setOnClickListener(actions == null ? null : v -> actions.refreshPayment());
            this.tvError.setOnClickListener(actions == null ? null : v -> actions.dismissPayment());
        }
    }
}
