/*
 * Holds the views of a message banner, namely its root, an avatar and two text views, with no data
 * bound to them. The avatar, name and content are found by resource id at slots 1 to 3.
 * executeBindings only resets the dirty flags, so nothing here writes to the views; they are
 * exposed as public fields.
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

import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutImPushBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    /** The banner itself: a tap opens the chat. */
    @NonNull
    public final View valueText;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvContent;

    /**
     * Starts with all bits set; the first executeBindings brings it to 0, and no setter in this
     * class raises it again.
     */
    public long mDirtyFlags = -1L;

    public LayoutImPushBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutImPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.valueText = (View) bindings[0];
        this.avatar = (SimpleDraweeView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        // Only the root's binding tag is cleared, since the three child views were matched by id
        // rather than by tag.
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
        // Reports any variable as accepted while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags turns hasPendingBindings false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
