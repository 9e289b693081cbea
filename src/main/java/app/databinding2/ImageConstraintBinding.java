/*
 * Concrete AbstractImageFrameBinding for a ConstraintLayout root that contains one image looked up
 * by ID, with no variables or observed fields. The tree is mapped into two slots: slot 0 is the
 * root and slot 1 is the iv_add image, which is cast and passed to the base constructor.
 * invalidateAll then schedules a pass that only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

public class ImageConstraintBinding extends AbstractImageFrameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] cast in the constructor. The mapBindings size of 2
        // covers the root plus this entry.
        sViewsWithIds.put(R.id.iv_add, 1);
    }
    @NonNull
    public final ConstraintLayout root;

    /**
     * -1 leaves every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    
    public ImageConstraintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ImageConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root; setRootTag then stores this binding on the root
        // view.
        this.root.setTag(null);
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
        boolean variableSet = true;
            // Reports success for every id and keeps nothing, as no variables are declared.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flag; the image is not bound to any data.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
