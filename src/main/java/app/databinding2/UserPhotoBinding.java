/*
 * Concrete binding for a photo viewer: a RelativeLayout root, a close ImageView and a ViewPager2,
 * with one variable, the PhotoCloseHandler, accepted under variable id 2. Two dirty bits are kept:
 * 0x1 is set when the handler changes and 0x2 by invalidateAll. executeBindings attaches the click
 * callback to the close button only when 0x2 is set. The callback is built with this binding as
 * its position-click target, and onPositionClick reads the current handler at click time, so a
 * later setPhotoData takes effect without reattaching the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.R;
import com.global.zawa.user.detail.UserPhotoActivity;

public class UserPhotoBinding extends AbstractUserPhotoBinding implements app.ui.clicklistener.PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by ID. Slot 1, the close button, is not listed, so mapBindings
        // fills it from that view's binding tag; slot 0 is the container.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    @NonNull
    public final RelativeLayout container;

    public long mDirtyFlags = -1L;
    
    public UserPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: container, close button and pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ViewPager2) bindings[2]);
        // Clears the binding tag on the close button once it has been mapped into slot 1.
        this.ivClose.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // listeners
        callback = new app.ui.clicklistener.PositionClickListener(this, 1);
        // Runs after callback is assigned, so the pass it schedules attaches a non-null listener.
        // It sets bit 0x2.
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
                // Sets exactly 0x2 and drops a pending 0x1. This changes nothing, because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setPhotoData passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows it was not handled.
        if (2 == variableId) {
            // Throws ClassCastException if an object of another type is passed under id 2.
            setPhotoData((UserPhotoActivity.PhotoCloseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoData(@Nullable UserPhotoActivity.PhotoCloseHandler photoData) {
        this.photoData = photoData;
        synchronized(this) {
            // Bit 0x1 records the change. Example: after construction and the first pass the flags
            // are 0; this makes them 1, so hasPendingBindings is true until the next
            // executeBindings clears them without touching the listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidate reattaches the listener. A handler change alone needs no view
        // work, since the click reads the field when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(callback);
        }
    }
    /**
     * Created once in the constructor and reused by every pass that sees bit 0x2.
     */
    public final android.view.View.OnClickListener callback;

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the field once into a local, so the null check and the close call use the same
        // handler even if setPhotoData runs in between.
        UserPhotoActivity.PhotoCloseHandler photoData = this.photoData;
        boolean photoDataJavaLangObjectNull = false;

        photoDataJavaLangObjectNull = (photoData) != (null);
        // With no handler set the click is ignored. Neither argument is used.
        if (photoDataJavaLangObjectNull) {
            photoData.close();
        }
    }
}
