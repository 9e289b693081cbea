/*
 * Concrete data binding for the about layout: it maps the root, title and version views from the
 * inflated hierarchy and routes title clicks through a position-tagged listener to the handler's
 * onVersionClick. View updates are deferred through dirty flags: setting the handler marks a bit
 * and requests a rebind, and executeBindings clears the flags under the lock and applies only what
 * they mark. The title click listener is its only view update, made only when invalidateAll has
 * set bit 0x2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.clicklistener.PositionClickListener;

import com.global.zawa.R;
import com.global.zawa.mine.about.AboutFragment;

public class AboutBindingImpl extends AboutBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The version view has an id but no binding expression, so it is registered here for
        // mapBindings to place at slot 2.
        sViewsWithIds.put(R.id.about_version_name, 2);
    }
    /**
     * Starts with all bits set so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public AboutBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Three slots: 0 root, 1 title, 2 version name.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    public AboutBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back to onPositionClick; this binding has one clickable view, so the
        // id is not checked there.
        this.mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; bit 0x1 marks a handler change.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handler; other ids return false so the caller knows the variable is not in
        // this layout.
        if (2 == variableId) {
            setHandler((AboutFragment.VersionClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setHandler(AboutFragment.VersionClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void onPositionClick(int callbackId, View sourceView) {
        // Read once into a local so the check and the call see the same handler; with no handler
        // set the click does nothing.
        AboutFragment.VersionClickListener handler = mHandler;
        boolean handlerNonNull = handler != null;
        if (handlerNonNull) {
            handler.onVersionClick();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind; a handler change alone (0x1) needs no
        // view update because the listener reads mHandler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
                this.titleText.setOnClickListener(this.mCallback2);
        }
    }
}
