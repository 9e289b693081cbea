/*
 * Binds a user profile screen. The avatar image and the nickname, uid and bio texts come from four
 * ObservableField<String> values of a MineViewModel. Nine views are clickable and forward to a
 * MineFragment.MineMenuActions handler. setViewModel and setFragmentHandler store their value, set
 * a dirty bit and request a rebind. executeBindings reads each field whose bit is set and
 * registers it in its own observable slot, so a later set() marks only that field, then pushes the
 * values into the views. Click listeners are attached once, on a full invalidate, and look up the
 * handler only when a click arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.clicklistener.PositionClickListener;
import com.global.zawa.R;
import com.global.zawa.mine.MineFragment;

public class MineFragmentBinding extends AbstractProfileBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of nine views that have no binding expression to slots 7 to 15 of the
     * bindings array. The root and the tagged views take slots 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_gold_center, 7);
        sViewsWithIds.put(R.id.layout_user_agreement, 8);
        sViewsWithIds.put(R.id.layout_user_privacy, 9);
        sViewsWithIds.put(R.id.layout_version, 10);
        sViewsWithIds.put(R.id.layout_call_recall, 11);
        sViewsWithIds.put(R.id.layout_logout, 12);
        sViewsWithIds.put(R.id.layout_info, 13);
        sViewsWithIds.put(R.id.iv_vip, 14);
        sViewsWithIds.put(R.id.iv_v, 15);
    }
    public final LinearLayout linearRoot;
    public final View.OnClickListener callbackAction8;
    public final View.OnClickListener callbackAction6;
    public final View.OnClickListener callbackAction4;
    public final View.OnClickListener callbackAction2;
    public final View.OnClickListener callbackAction1;
    public final View.OnClickListener callbackAction9;
    public final View.OnClickListener callbackAction7;
    public final View.OnClickListener callbackAction5;
    public final View.OnClickListener callbackAction3;

    /**
     * Dirty bits: 0x1 avatarUrl, 0x2 bio, 0x4 uid and 0x8 nickname mark a changed field, 0x10 a
     * new viewModel, 0x20 a new handler and 0x40 a full invalidate. Starting at -1 keeps every bit
     * set until the constructor's invalidateAll sets exactly 0x40.
     */
    public long mDirtyFlags = -1L;

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 16 slots hold the root at index 0, six tagged child views and the nine views found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 avatarUrl, 1 bio, 2 uid and 3 nickname, matching the cases in
        // onFieldChange and the updateRegistration calls. The views are passed in the base
        // constructor's parameter order, which differs from their slot numbers.
        super(bindingComponent, root, 4
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        // The tagged views carry a binding tag from layout processing, which is cleared once each
        // view is mapped. Views found by id are not tagged and need no clearing.
        this.avatar.setTag(null);
        this.profileArrow.setTag(null);
        this.vipLayout.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.nameView.setTag(null);
        this.bioView.setTag(null);
        this.uidView.setTag(null);
        setRootTag(root);
        // listeners
        callbackAction8 = new PositionClickListener(this, 8);
        callbackAction6 = new PositionClickListener(this, 6);
        callbackAction4 = new PositionClickListener(this, 4);
        callbackAction2 = new PositionClickListener(this, 2);
        callbackAction1 = new PositionClickListener(this, 1);
        callbackAction9 = new PositionClickListener(this, 9);
        callbackAction7 = new PositionClickListener(this, 7);
        callbackAction5 = new PositionClickListener(this, 5);
        callbackAction3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 11 takes a MineViewModel and id 2 a MineMenuActions. Other ids return false and
            // change nothing. A value of the wrong type throws ClassCastException at the cast.
            if (11 == variableId) {
                setViewModel((com.global.zawa.mine.MineViewModel) variable);
            }
            else if (2 == variableId) {
                setFragmentHandler((MineFragment.MineMenuActions) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to the handler for the field registered there. An unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBio((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        // fieldId 0 is the change an ObservableField reports on set(). It sets the avatar bit and
        // returns true so a rebind is scheduled; any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelBio(androidx.databinding.ObservableField<java.lang.String> ViewModelBio, int fieldId) {
        // Same pattern as the avatar handler, with bit 0x2 for the bio text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelUid(androidx.databinding.ObservableField<java.lang.String> ViewModelUid, int fieldId) {
        // Same pattern, with bit 0x4 for the uid text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Same pattern, with bit 0x8 for the nickname.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.global.zawa.mine.MineFragment.MineMenuActions handler = listener;
        // handler != null
        boolean handlerJavaLangObjectNull;

        // When no handler is set, every click is silently ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        // Source ids follow the listeners set in executeBindings. 1 (profileArrow) and 2 (avatar)
        // both open the user profile. 3 is vipLayout, 4 layoutGoldCenter, 5 layoutUserAgreement, 6
        // layoutUserPrivacy and 7 settingsRow. 8 (layoutCallRecall) shows the message confirm
        // dialog and 9 (layoutLogout) shows the confirm dialog.
        switch(sourceId) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.openUserProfile();
                }
                break;
            }
            case 3: {
                if (handlerJavaLangObjectNull) {
                    handler.openVipPage();
                }
                break;
            }
            case 4: {
                if (handlerJavaLangObjectNull) {
                    handler.openGoldPage();
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.openUserProfile();
                }
                break;
            }
            case 7: {
                if (handlerJavaLangObjectNull) {
                    handler.openSettings();
                }
                break;
            }
            case 5: {
                if (handlerJavaLangObjectNull) {
                    handler.openUserAgreement();
                }
                break;
            }
            case 9: {
                if (handlerJavaLangObjectNull) {
                    handler.showConfirmDialog();
                }
                break;
            }
            case 6: {
                if (handlerJavaLangObjectNull) {
                    handler.openPrivacyPolicy();
                }
                break;
            }
            case 8: {
                if (handlerJavaLangObjectNull) {
                    handler.showMessageConfirmDialog();
                }
                break;
            }
        } //switch
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A field change during the view
            // updates therefore sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNicknameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> modelAvatarUrl = null;
        java.lang.String modelUidGetValue = null;
        java.lang.String modelBioGetValue = null;
        java.lang.String modelAvatarUrlGetValue = null;
        com.global.zawa.mine.MineViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> modelNickname = null;
        androidx.databinding.ObservableField<java.lang.String> modelUid = null;
        androidx.databinding.ObservableField<java.lang.String> modelBio = null;

        // Each mask is one field bit plus 0x10 and 0x40, so a field is reread when it changes,
        // when the view model is replaced, or on a full invalidate. Example: nickname.set() sets
        // 0x8. 0x8 & 0x51, 0x8 & 0x52 and 0x8 & 0x54 are all 0, while 0x8 & 0x58 is 8, so only the
        // nickname is read and only nameView is updated.
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    modelAvatarUrl = viewModel.getAvatarUrl();
                }
                // Points slot 0 at the current view model's avatarUrl field so later changes on
                // that field mark bit 0x1. With no view model the slot is given null and the
                // avatar receives a null URL.
                updateRegistration(0, modelAvatarUrl);


                if (modelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    modelAvatarUrlGetValue = modelAvatarUrl.get();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bio
                    modelBio = viewModel.getBio();
                }
                updateRegistration(1, modelBio);


                if (modelBio != null) {
                    // read viewModel.bio.get()
                    modelBioGetValue = modelBio.get();
                }
        }
        // The nickname block comes before the uid block, but each block depends only on its own
        // bit, so their order does not change the result.
        if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    modelNickname = viewModel.getNickname();
                }
                updateRegistration(3, modelNickname);


                if (modelNickname != null) {
                    // read viewModel.nickname.get()
                    modelNicknameGetValue = modelNickname.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uid
                    modelUid = viewModel.getUid();
                }
                updateRegistration(2, modelUid);


                if (modelUid != null) {
                    // read viewModel.uid.get()
                    modelUidGetValue = modelUid.get();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The URL goes to the app's loadImage helper and may be null when the view model or
            // its field is absent.
            app.base.core.ViewBindingsKt.loadImage(this.avatar, modelAvatarUrlGetValue);
        }
        // Listeners are set only on a full invalidate. The handler bit 0x20 is in no mask because
        // the listeners look up the handler at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.avatar.setOnClickListener(callbackAction2);
            this.profileArrow.setOnClickListener(callbackAction1);
            this.vipLayout.setOnClickListener(callbackAction3);
            this.layoutCallRecall.setOnClickListener(callbackAction8);
            this.layoutGoldCenter.setOnClickListener(callbackAction4);
            this.layoutUserAgreement.setOnClickListener(callbackAction5);
            this.layoutUserPrivacy.setOnClickListener(callbackAction6);
            this.layoutLogout.setOnClickListener(callbackAction9);
            this.settingsRow.setOnClickListener(callbackAction7);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, modelNicknameGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.uidView, modelUidGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.bioView, modelBioGetValue);
        }
    }
    public void setViewModel(com.global.zawa.mine.MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in all four field masks, so a new view model rereads and re-registers every
            // field before variable 11 is announced and a rebind requested.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setFragmentHandler(com.global.zawa.mine.MineFragment.MineMenuActions fragmentHandler) {
        // Stored in the inherited listener field that onPositionClick reads; its bit 0x20 redraws
        // nothing.
        this.listener = fragmentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
