/*
 * Shows one VIP product item and binds only its price from a billing SkuDetails. The container,
 * item layout and two name views are located and exposed, but not written. The price view at slot
 * 4 is found by its tag and is the only view executeBindings writes. setDetails raises bit 0x1 and
 * invalidateAll raises 0x2, and either bit makes the next rebind write the price. setVariable
 * refuses every variable, so the details must go through setDetails.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.billingclient.api.SkuDetails;
import com.global.zawa.R;

/** Binding of layout_vip_goods_item: one VIP product (container, vip_goods_item, name_1, name_2, [4] price_1 = details.price). */
public class SkuDetailBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 1 to 3 have ids; slot 0, the container, and slot 4, the price, are matched by
     * binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vip_goods_item, 1);
        sViewsWithIds.put(R.id.name_1, 2);
        sViewsWithIds.put(R.id.name_2, 3);
    }
    public final FrameLayout container;
    public final LinearLayout vipGoodsItem;
    public final TextView name1;
    public final TextView name2;
    public final TextView price1;
    /**
     * Set this through setDetails so the dirty bit is raised. Assigning it directly leaves the
     * price stale until something else triggers a rebind.
     */
    public SkuDetails details;

    public long mDirtyFlags = -1L;

    public SkuDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SkuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.vipGoodsItem = (LinearLayout) bindings[1];
        this.name1 = (TextView) bindings[2];
        this.name2 = (TextView) bindings[3];
        this.price1 = (TextView) bindings[4];
        // Tags are cleared only on the two views that were found by tag, the container and the
        // price.
        this.price1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SkuDetailBinding inflate(LayoutInflater inflater) {
        // Inflates a detached view with no parent and the default component, so the caller
        // attaches the root itself.
        return (SkuDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_goods_item, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    public void setDetails(SkuDetails details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Mask 0x3 means setDetails or invalidateAll. For example, setDetails(null) leaves 0x1, so
        // the price text is set to null and shows empty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.price1, details != null ? details.getPrice() : null);
        }
    }
}
