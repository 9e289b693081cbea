/*
 * Maps the views of a chat image bubble into the fields of CircleProgressBinding and binds
 * nothing: there are no variables, no observed fields, and executeBindings only clears its flags.
 * The layout's nine child views are all found by id through sViewsWithIds and handed to the
 * superclass constructor in slot order. Callers then update those views directly through the
 * superclass fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.view.CircleProgressView;

public class ItemChatMeImageBinding extends CircleProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9 of the ten-slot bindings array, and slot 0 is the root; the
        // constructor casts each slot to the type the superclass expects, in this order.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.iv_alert, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.msg_time, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.send_progress, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
    }

    public long mDirtyFlags = -1L;

    public ItemChatMeImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemChatMeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (CircleProgressView) bindings[7]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[9]);
        // Only the root's tag is cleared, since every child is found by id rather than by tag.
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
                // The first pass this triggers has nothing to bind and just clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
