/*
 * Maps the gallery screen's views into the GalleryBinding fields and wires the edit button to the
 * listener's onHelpClick. mapBindings fills ten slots: the root at 0, the edit button at 1, and
 * slots 2 to 9 from the ids below. setListener marks bit 0x1 and invalidateAll marks bit 0x2, and
 * executeBindings sets the click listener when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;
import com.global.zawa.mine.gallery.GalleryFragment;

/**
 * Binding of fragment_my_gallery: [1] edit button (listener.onHelpClick: edit my info), toolbar, iv_avatar (cover),
 * tv_name, tv_age, tv_uid, tv_content (bio), rv_photo, rv_video.
 */
public class FragmentMyGalleryBinding extends GalleryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index; the constructor casts slot 2 to Toolbar, slot 3 to
        // SimpleDraweeView and the rest to RecyclerView or TextView, so changing an index means
        // changing its cast too.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.tv_uid, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.rv_photo, 8);
        sViewsWithIds.put(R.id.rv_video, 9);
    }
    public final LinearLayout root;
    public final TextView editButton;

    public long mDirtyFlags = -1L;

    public FragmentMyGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentMyGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments are superclass fields that have no view in this layout.
        super(bindingComponent, root, 0, null, null, (SimpleDraweeView) bindings[3], null, null,
                (RecyclerView) bindings[8], (RecyclerView) bindings[9], (Toolbar) bindings[2], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[4], null, (TextView) bindings[6], null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.editButton = (TextView) bindings[1];
        this.editButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setListener(GalleryFragment.NavigationHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // The bit is ored in, so a pending full rebind from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces a change to property id 2, the same id that setVariable routes to this setter.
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
            // The flags are set rather than ored, because a full rebind also covers the listener
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setListener((GalleryFragment.NavigationHandler) variable);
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
            // The flags are read and cleared under one lock, so a setListener call during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GalleryFragment.NavigationHandler handler = listener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: the constructor leaves the flags at 0x2, and 0x2 & 0x3 = 0x2, so the first
            // pass binds the listener even while it is still null, which clears any click
            // listener.
            this.editButton.setOnClickListener(handler == null ? null : v -> handler.onHelpClick());
        }
    }
}
