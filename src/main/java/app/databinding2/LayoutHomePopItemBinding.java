/*
 * Fills a home list card from a UserInfo and puts a click listener on the card's whole root
 * layout. The avatar and name at slots 1 and 2 are found by binding tag, while the video chat
 * icon, age and charge views at slots 3 to 5 are found by resource id and are not written here.
 * All five views, and the user and listener fields, belong to the superclass. Each setter raises
 * its own dirty bit, and executeBindings updates only the views that depend on the raised bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.R;

import app.base.core.ViewBindingsKt;

public class LayoutHomePopItemBinding extends UserProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_chat, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_charge, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 for the user, 0x2 for the click listener and 0x4 for invalidateAll; the initial
     * -1 has all of them set.
     */
    public long mDirtyFlags = -1L;

    public LayoutHomePopItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutHomePopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.tvName.setTag(null);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Chooses the setter by the runtime type of the value, so variableId is ignored. A null
        // value matches neither branch and returns false without changing anything.
        if (variable instanceof UserInfo) {
            setUserInfo((UserInfo) variable);
        } else if (variable instanceof View.OnClickListener) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the two branches below work from the same
        // values.
        UserInfo userInfo = mUserInfo;
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x5 means user or invalidateAll, and 0x6 means listener or invalidateAll. For
        // example, setClickListener alone leaves 0x2: 0x2 & 0x5 is 0, so the avatar and name are
        // not reloaded, and 0x2 & 0x6 is 2, so the listener is replaced.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null user still passes null for the photo and name on to the views rather than
            // skipping them.
            ViewBindingsKt.loadImage(this.avatar, userInfo != null ? userInfo.getProfilePhoto() : null);
            TextViewBindingAdapter.setText(this.tvName, userInfo != null ? userInfo.getNickname() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
