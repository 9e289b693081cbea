/*
 * Binds the user detail page to a UserDetailViewModel and an ActionHandler, with most view fields
 * declared in AbstractUserDetailBinding. Five dirty bits coordinate updates: 0x1 when the observed
 * photo URL changes, 0x2 when the observed followed flag changes, 0x4 for a new view model, 0x8
 * for a new handler and 0x10 for a full invalidation. executeBindings reloads the avatar and
 * follow state when their field or the view model changes, and installs the four click callbacks
 * only on invalidation. Clicks go through PositionClickListener instances that call
 * onPositionClick with a source id, which looks up the current handler at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.ui.widget.DrawableTextView;
import com.global.zawa.R;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.base.core.ViewBindingsKt;
import app.ui.clicklistener.PositionClickListener;

public class FragmentUserDetailBinding extends AbstractUserDetailBinding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id occupy slots 6 to 23; slots 1 to 5 hold the views that are bound or
        // clicked, and slot 0 is the root.
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.collapse_layout, 7);
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.photo_empty, 10);
        sViewsWithIds.put(R.id.rv_photo, 11);
        sViewsWithIds.put(R.id.rv_video, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.tv_age, 14);
        sViewsWithIds.put(R.id.tv_coin, 15);
        sViewsWithIds.put(R.id.tv_content, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_photo, 18);
        sViewsWithIds.put(R.id.tv_top_age, 19);
        sViewsWithIds.put(R.id.tv_top_name, 20);
        sViewsWithIds.put(R.id.tv_uid, 21);
        sViewsWithIds.put(R.id.tv_video, 22);
        sViewsWithIds.put(R.id.video_empty, 23);
    }
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ImageView reportButton;
    public final View.OnClickListener followCallback;
    public final View.OnClickListener chatCallback;
    public final View.OnClickListener videoCallback;
    public final View.OnClickListener reportCallback;

    public long mDirtyFlags = -1L;

    public FragmentUserDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentUserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: the photo URL at local id 0 and the followed flag
        // at local id 1.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[6]
                , (CollapsingToolbarLayout) bindings[7]
                , (SimpleDraweeView) bindings[1]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[9]
                , new ViewStubProxy((ViewStub) bindings[10])
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[12]
                , (Toolbar) bindings[13]
                , (TextView) bindings[14]
                , (DrawableTextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (DrawableTextView) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[23])
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 0 to 5, the views not listed in sViewsWithIds, have their lookup tags cleared;
        // views found by id are left as they are.
        this.avatarImage.setTag(null);
        this.ivFollow.setTag(null);
        this.tvChat.setTag(null);
        this.tvVideoChat.setTag(null);
        this.reportButton = (ImageView) bindings[5];
        this.reportButton.setTag(null);
        this.photoEmpty.setContainingBinding(this);
        this.videoEmpty.setContainingBinding(this);
        setRootTag(root);
        // Source ids 1 to 4 are the cases of onPositionClick: follow, chat, video chat and report.
        // The callbacks are created before invalidateAll so the first bindings pass can install
        // them.
        followCallback = new PositionClickListener(this, 1);
        chatCallback = new PositionClickListener(this, 2);
        videoCallback = new PositionClickListener(this, 3);
        reportCallback = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet both value masks in executeBindings include it, so a full
                // pass also loads the avatar and follow state.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A view model id with a value of the wrong type falls to the else branch and is refused;
        // the handler id has no type check, so a wrong type fails in the cast.
        if (com.global.zawa.BR.detailViewModel == variableId && (variable == null || variable instanceof UserDetailViewModel)) {
            setDetailViewModel((UserDetailViewModel) variable);
        } else if (com.global.zawa.BR.eventHandler == variableId) {
            setEventHandler((UserDetailFragment.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable UserDetailViewModel detailViewModel) {
        this.mDetailViewModel = detailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding about the new view model; the
        // dirty bit 0x4 is what reloads the views.
        notifyPropertyChanged(com.global.zawa.BR.detailViewModel);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable UserDetailFragment.ActionHandler eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized(this) {
            // Bit 0x8 is tested nowhere in executeBindings: clicks read mEventHandler when they
            // happen, so a new handler takes effect without rewiring listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.global.zawa.BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the photo URL and id 1 the followed flag; an unknown id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        UserDetailFragment.ActionHandler eventHandler = mEventHandler;
        // Clicks before a handler is set, or after it is cleared, are dropped.
        if (eventHandler == null) return;
        switch (sourceId) {
            case 1:
                // Source 1 comes from the follow icon and calls onAppointmentClick; source 4, the
                // report button, calls onPageClick.
                eventHandler.onAppointmentClick();
                break;
            case 2:
                eventHandler.onChatClick();
                break;
            case 3:
                eventHandler.onVideoClick();
                break;
            case 4:
                eventHandler.onPageClick();
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDetailViewModel detailViewModel = mDetailViewModel;
        // 0x15 is 0x1 | 0x4 | 0x10: e.g. a URL change alone gives flags 0x1, which matches, while
        // a followed change alone, 0x2, skips this block.
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField<String> photoUrl = detailViewModel != null ? detailViewModel.getPhotoUrl() : null;
            // Re-registering at id 0 moves the observation to the current view model's field; a
            // null view model leaves nothing observed and loads a null URL.
            updateRegistration(0, photoUrl);
            ViewBindingsKt.loadImage(this.avatarImage, photoUrl != null ? photoUrl.get() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableBoolean followed = detailViewModel != null ? detailViewModel.getFollowed() : null;
            updateRegistration(1, followed);
            // A null view model or field shows the follow icon unselected.
            this.ivFollow.setSelected(followed != null && followed.get());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on full invalidation because the callbacks are fixed objects that
            // resolve the handler per click.
            this.ivFollow.setOnClickListener(followCallback);
            this.tvChat.setOnClickListener(chatCallback);
            this.tvVideoChat.setOnClickListener(videoCallback);
            this.reportButton.setOnClickListener(reportCallback);
        }
    }
}
