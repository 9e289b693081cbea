/*
 * Fills the gold centre fields of the superclass and wires the back icon to the listener's goBack.
 * Bit 0x1 marks a listener change and 0x2 a full rebind; executeBindings acts when either bit is
 * set and reads the listener field at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.global.zawa.R;
import com.global.zawa.payment.gold.GoldCenterFragment;

/** Binding of fragment_gold_center: [1] back icon (listener.goBack), [2] title, [3] balance (subtitle), list. */
public class FragmentGoldCenterBinding extends GoldCenterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 4 is looked up by id; the constructor clears the tags of slots 0 to 3 once
        // they are mapped.
        sViewsWithIds.put(R.id.recycler, 4);
    }
    public final LinearLayout root;

    public long mDirtyFlags = -1L;

    public FragmentGoldCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentGoldCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two trailing nulls fill superclass arguments that have no view in this layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], null, null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setListener(GoldCenterFragment.GoldCenterClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // The bit is ored in, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 2, which is the id that setVariable routes to this setter.
        notifyPropertyChanged(2);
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
            // The flags are set rather than ored, because the full-rebind bit alone already
            // rebinds the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setListener((GoldCenterFragment.GoldCenterClickHandler) variable);
            return true;
        }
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
            // The flags are read and cleared under one lock, so a listener set during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GoldCenterFragment.GoldCenterClickHandler handler = listener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setListener(null) leaves the flags at 0x1; 0x1 & 0x3 is non-zero, so the
            // icon's click listener is removed.
            this.icon.setOnClickListener(handler == null ? null : v -> handler.goBack());
        }
    }
}
