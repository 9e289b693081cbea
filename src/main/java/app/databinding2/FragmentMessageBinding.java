/*
 * Maps the message screen's views into the AbstractRecyclerBinding fields and runs the data
 * binding dirty cycle with no bound expressions, so executeBindings only clears the pending flag.
 * Six slots are mapped: slot 0 is the root and slots 1 to 5 come from the ids in sViewsWithIds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FragmentMessageBinding extends AbstractRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot index that the constructor reads, so the ids and the casts must
        // stay in the same order.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.no_content, 2);
        sViewsWithIds.put(R.id.rv_contacts, 3);
        sViewsWithIds.put(R.id.rv_follower, 4);
        sViewsWithIds.put(R.id.tv_like_title, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable fields, and the four null arguments are superclass text fields
        // with no view in this layout.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) null
                , (TextView) null
                , (TextView) null
                , (TextView) null
                , (TextView) bindings[5]);
        // Here root is the constructor parameter, not a field.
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
                // Any non-zero flag keeps hasPendingBindings true until executeBindings runs.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
