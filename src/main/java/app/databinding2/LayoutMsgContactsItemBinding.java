package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.ui.widget.SwipeRevealLayout;

/**
 * Swipeable contacts row. All children are found by id, and there are no variables.
 */
public class LayoutMsgContactsItemBinding extends AbstractSwipeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight children fill slots 1 to 8. The SwipeRevealLayout root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.contact_layout, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_delete, 6);
        sViewsWithIds.put(R.id.msg_time, 7);
        sViewsWithIds.put(R.id.unread_count, 8);
    }

    public long mDirtyFlags = -1L;

    public LayoutMsgContactsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutMsgContactsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is avatar, contact_layout, tv_name, divider, tv_content, root,
        // tv_delete, msg_time, unread_count. The root sits in sixth place, so slot changes must be
        // mirrored here.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (SwipeRevealLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        // Only the root carries a binding tag. The children come from the id map.
        root.setTag(null);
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bindings to run. Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
