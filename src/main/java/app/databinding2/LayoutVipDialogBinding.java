/*
 * Locates the root, avatar, confirm and cancel views of the VIP dialog layout and exposes them as
 * public fields without writing to them. The three children come from resource ids at slots 1 to
 * 3, and the root comes from its tag at slot 0. inflate builds a detached copy with the default
 * binding component. The dirty-flag methods work as in any binding, but executeBindings writes
 * nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

/** Binding of layout_vip_dialog (the VIP retention dialog): avatar, tv_confirm, tv_cancel. No variables. */
public class LayoutVipDialogBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the array that mapBindings fills, with slot 0
     * left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    public final LinearLayout root;
    public final SimpleDraweeView avatar;
    public final TextView confirmView;
    public final TextView cancelView;

    public long mDirtyFlags = -1L;

    public LayoutVipDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutVipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear, because the children were matched by id.
        this.root.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.confirmView = (TextView) bindings[2];
        this.cancelView = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static LayoutVipDialogBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the root is not attached and gets no
        // layout params from a parent. The cast throws ClassCastException if that layout yields a
        // different binding class.
        return (LayoutVipDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_dialog, null,
                false, DataBindingUtil.getDefaultComponent());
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
            mDirtyFlags = 0x1L;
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
        // Clears the flags only; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
