/*
 * Holds typed references to the three views of a payment method row and keeps the data binding
 * dirty-flag cycle, although with no variables there is nothing to bind. mapBindings fills a
 * four-slot array, with slot 0 as the root and slots 1 to 3 taken from sViewsWithIds, and the
 * second constructor casts those slots into the fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

/** Binding of layout_payment_method_item: iv_pay (picture), tv_name (description), iv_selected. No variables. */
public class CardBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index in the array that mapBindings returns, so it must match the
        // cast in the constructor.
        sViewsWithIds.put(R.id.iv_pay, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_selected, 3);
    }
    public final LinearLayout root;
    public final SimpleDraweeView ivPay;
    public final TextView tvName;
    public final ImageView ivSelected;

    public long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable fields, since the layout has no live data to watch.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.ivPay = (SimpleDraweeView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.ivSelected = (ImageView) bindings[3];
        this.setRootTag(root);
        // Marks the binding dirty so that the first frame runs executeBindings, which only clears
        // the flag.
        this.invalidateAll();
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_payment_method_item, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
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
            // 0x1 is the only flag this binding uses; any non-zero value makes hasPendingBindings
            // true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
