/*
 * Concrete binding for a video viewer: a RelativeLayout root, a close ImageView and a VideoView,
 * with one variable, the VideoCloseHandler, set under variable id 2. Bit 0x1 in mDirtyFlags marks
 * a handler change and bit 0x2 a full invalidate. executeBindings sets the click callback on the
 * close button only for 0x2. The callback is built with this binding as its position-click target,
 * and onPositionClick looks up videoData at click time, so replacing the handler needs no new
 * listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;
import com.global.zawa.user.detail.UserVideoActivity;

public class UserVideoBinding extends AbstractUserVideoBinding implements app.ui.clicklistener.PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The VideoView sits in slot 2 by ID. The close button in slot 1 is not listed, so
        // mapBindings takes it from its binding tag; slot 0 is the container.
        sViewsWithIds.put(R.id.video_view, 2);
    }
    @NonNull
    public final RelativeLayout container;

    public long mDirtyFlags = -1L;
    
    public UserVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: container, close button and video view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (VideoView) bindings[2]);
        // Removes the binding tag from the close button now that it has been mapped.
        this.ivClose.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // listeners
        callback = new app.ui.clicklistener.PositionClickListener(this, 1);
        // Must follow the callback assignment so the pass it triggers has a listener to attach. It
        // leaves the flags at 0x2.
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
                // Replaces any pending 0x1 with 0x2. Only 0x2 causes view work in executeBindings,
                // so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same id that setVideoData reports through notifyPropertyChanged. Other ids return false
        // to signal they were not handled.
        if (2 == variableId) {
            // A value of the wrong type under id 2 throws ClassCastException here.
            setVideoData((UserVideoActivity.VideoCloseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoData(@Nullable UserVideoActivity.VideoCloseHandler videoData) {
        this.videoData = videoData;
        synchronized(this) {
            // Example: flags 0 after the first pass become 1 here. The next executeBindings resets
            // them to 0 and skips the listener, since 1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified under id 2 before the rebind is requested.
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
            // Taking a copy and clearing under the lock keeps any bit set during the pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A handler change alone needs no view update, because onPositionClick reads videoData
        // when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(callback);
        }
    }
    /**
     * Assigned once in the constructor and attached to ivClose whenever a pass sees bit 0x2.
     */
    public final android.view.View.OnClickListener callback;

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // A single read into a local keeps the null check and the close call on the same handler
        // if setVideoData runs concurrently.
        UserVideoActivity.VideoCloseHandler videoData = this.videoData;
        boolean videoDataJavaLangObjectNull = false;

        videoDataJavaLangObjectNull = (videoData) != (null);
        // When no handler is set the click does nothing. Both arguments go unused.
        if (videoDataJavaLangObjectNull) {
            videoData.close();
        }
    }
}
