/*
 * Concrete AbstractDraweeBinding for a FrameLayout root with an avatar, two heart images and a
 * count label, none of them bound to variables. The view tree is mapped into five slots: slot 0 is
 * the root and slots 1 to 4 are found by ID. Each slot is cast and passed to the base class, after
 * which invalidateAll schedules a pass that only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

public class FrameDraweeBinding extends AbstractDraweeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.iv_center_heart, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        // The indexes here are avatar 1, center heart 2, count 3, bottom heart 4. The casts in the
        // constructor depend on this order.
        sViewsWithIds.put(R.id.iv_bottom_heart, 4);
    }
    @NonNull
    public final FrameLayout root;

    public long mDirtyFlags = -1L;
    
    public FrameDraweeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FrameDraweeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the bottom heart before the center heart, so bindings[4] goes
        // ahead of bindings[2]. For example, the iv_bottom_heart view lands in slot 4 and becomes
        // ivBottomHeart.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until the
        // next executeBindings.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate; the pass only resets the flag to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
