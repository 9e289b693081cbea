/*
 * Fills one store item row from a billing SkuDetails: the title and price views get the product's
 * title and price, while the icon and the remaining text view are located but not written. The
 * SkuDetails field and the four views live in the superclass. This class tracks two dirty bits,
 * 0x1 from setSkuDetails and 0x2 from invalidateAll, and executeBindings rewrites both texts when
 * either bit is set. setVariable accepts no variable, so the product has to arrive through
 * setSkuDetails.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.billingclient.api.SkuDetails;

/** Binding of layout_gold_center_item: [1] icon, [2] title = skuDetails.title, [3] price = skuDetails.price, [4] subtitle (buy). */
public class LayoutGoldCenterItemBinding extends AbstractSkuDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout root;

    /**
     * Starts with all bits set, so a fresh binding reports pending work until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LayoutGoldCenterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LayoutGoldCenterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings was given 5 slots and no id map, so every view is found by its binding tag.
        // Slot 0 is the root, and slots 1 to 4 are passed up to the superclass.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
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
        // Mask 0x3 covers both bits, so the texts are rewritten after either a new SkuDetails or
        // invalidateAll. A null SkuDetails sets both texts to null, which leaves them empty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, skuDetails != null ? skuDetails.getTitle() : null);
            TextViewBindingAdapter.setText(this.price, skuDetails != null ? skuDetails.getPrice() : null);
        }
    }
}
