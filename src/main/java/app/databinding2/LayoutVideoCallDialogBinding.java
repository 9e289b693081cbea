/*
 * Holds the avatar, name text and root layout of the video call dialog and passes them to the
 * superclass, with no data bound. The avatar and name are located by resource id at slots 1 and 2,
 * and the root by its tag at slot 0. executeBindings only clears the dirty flags, and setVariable
 * reports every variable as taken without storing it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

public class LayoutVideoCallDialogBinding extends PreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_call_avatar, 1);
        sViewsWithIds.put(R.id.tv_call_name, 2);
    }

    /**
     * Starts with all bits set; the first executeBindings clears it, and no setter in this class
     * raises it.
     */
    public long mDirtyFlags = -1L;

    public LayoutVideoCallDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutVideoCallDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: avatar is slot 1, root is slot 0 and
        // name is slot 2.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // rootLayout is the superclass field filled from slot 0. Its tag is the only one to clear,
        // because the other two views were found by id.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
