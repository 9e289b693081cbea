/*
 * Connects the profile-photo screen's three tappable views to a PhotoActions object supplied as
 * binding variable 2: the avatar calls choosePhoto, the submit text calls submitPhoto and the skip
 * text calls skipPhoto. setVariable stores the actions, marks bit 0x1 dirty and asks for a rebind,
 * and executeBindings then clears the flags and installs one click listener per view. When the
 * actions are null, all three listeners are removed. A single dirty bit covers both a full
 * invalidation and a new actions object, so every rebind replaces all three listeners.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;
import com.global.zawa.user.login.profile.ProfilePhotoFragment;

/**
 * Binding of fragment_profile_photo: iv_avatar (click → choosePhoto), tv_submit (→ submitPhoto), tv_skip (→ skipPhoto).
 * Variable 2 actions.
 */
public class FragmentProfilePhotoBinding extends ViewDataBinding {
    public final SimpleDraweeView ivAvatar;
    public final TextView tvSubmit;
    public final TextView tvSkip;
    public ProfilePhotoFragment.PhotoActions mActions;
    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll first narrows it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentProfilePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    public FragmentProfilePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAvatar = (SimpleDraweeView) bindings[1];
        this.tvSubmit = (TextView) bindings[2];
        this.tvSkip = (TextView) bindings[3];
        // Clears the tags mapBindings used to find the views, including the root in slot 0, before
        // setRootTag gives the root its own tag.
        for (Object view : bindings) ((View) view).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_profile_photo, root, attachToRoot);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is known; any other id is refused with false and leaves the flags
        // untouched.
        if (2 != variableId) return false;
        this.mActions = (ProfilePhotoFragment.PhotoActions) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setVariable racing with this
            // pass sets its bit for the next rebind rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProfilePhotoFragment.PhotoActions actions = mActions;
        if ((dirtyFlags & 0x1L) != 0) {
            // Each lambda captures the local actions snapshot, so a later setVariable takes effect
            // only after the next executeBindings swaps the listeners.
            ivAvatar.setOnClickListener(actions == null ? null : v -> actions.choosePhoto());
            tvSubmit.setOnClickListener(actions == null ? null : v -> actions.submitPhoto());
            tvSkip.setOnClickListener(actions == null ? null : v -> actions.skipPhoto());
        }
    }
}
