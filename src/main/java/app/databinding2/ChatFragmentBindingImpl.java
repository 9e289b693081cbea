/*
 * Concrete data binding that keeps the chat header, input row and buttons in step with a
 * ChatUserViewModel and forwards button clicks to a ChatActions handler. Each of eight LiveData
 * values owns one observer slot and one dirty bit; a change sets the bit and requests a rebind,
 * and executeBindings re-reads and reapplies only the views that bit feeds. The input field is
 * two-way: typing writes back to the content LiveData, whose change flows back to the field. The
 * setters add their own bits, and invalidateAll forces a full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.base.core.ViewBindingsKt;
import app.listener.EditTextWatcher;
import app.ui.clicklistener.PositionClickListener;

import com.global.nimlib.chat.action.EmojiLayout;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.zawa.R;
import com.global.zawa.message.chat.ChatFragment;
import com.global.zawa.message.chat.ChatUserViewModel;

public class ChatFragmentBindingImpl extends ChatFragmentBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expressions; mapBindings puts them at slots 8 to 11, after
        // the bound views at 0 to 7.
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.chat_purchase_vip_stub, 9);
        sViewsWithIds.put(R.id.input_layout, 10);
        sViewsWithIds.put(R.id.emoji_layout, 11);
    }
    /**
     * Bits 0x1 to 0x80 are the eight LiveData slots in order (genderIcon, age, content,
     * genderText, inputEnabled, loading, nickname, canSubmit), 0x100 the view model, 0x200 the
     * handler, 0x400 a full rebind. All bits start set so work is pending before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    // Writes text typed into the input field back to the view model's content
    public InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every edit of the field; the write is dropped while the view model or its
            // content LiveData is null.
            String inputFieldVal = TextViewBindingAdapter.getTextString(inputField);
            ChatUserViewModel viewModel = mViewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                MutableLiveData<String> androidxLifecycleMutableLiveDataContent = viewModel.getContent();
                boolean androidxLifecycleMutableLiveDataContentJavaLangObjectNull = androidxLifecycleMutableLiveDataContent != null;
                if (androidxLifecycleMutableLiveDataContentJavaLangObjectNull) {
                    // Setting the value fires slot 2, which re-applies the same text;
                    // TextViewBindingAdapter.setText leaves the field alone when the text is
                    // unchanged, so the round trip ends there.
                    androidxLifecycleMutableLiveDataContent.setValue(inputFieldVal);
                }
            }
        }
    };
    public ChatFragmentBindingImpl(DataBindingComponent component, View root) {
        // Twelve slots: 0 root, 1 name, 2 age, 3 video chat, 4 input field, 5 emoji, 6 send, 7
        // image, then the four id-only views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }
    public ChatFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 8 is the number of observed LiveData slots, matching the cases in onFieldChange.
        super(component, root, 8
            , (TextView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (EmojiLayout) bindings[11]
            , (EditText) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (PagingRefreshLayout) bindings[8]
            );
        this.ageText.setTag(null);
        // The proxy needs its containing binding to create and drive the nested binding once the
        // stub inflates.
        this.chatPurchaseVipStub.setContainingBinding(this);
        this.inputField.setTag(null);
        this.sendButton.setTag(null);
        this.imageButton.setTag(null);
        this.emojiButton.setTag(null);
        this.videoChatButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Field names do not follow callback ids: mCallback4 is id 1 (video chat), mCallback3 id 2
        // (emoji), mCallback5 id 3 (send), mCallback6 id 4 (image); onPositionClick switches on
        // the id.
        this.mCallback5 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 4);
        this.mCallback3 = new PositionClickListener(this, 2);
        this.mCallback4 = new PositionClickListener(this, 1);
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
                // Sets only the full-rebind bit; every block mask in executeBindings includes
                // 0x400, so the next pass recomputes all views.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData observed in slot localFieldId changes; returning true requests
        // a rebind. Slot numbers match the updateLiveDataRegistration indices in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderIcon((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAge((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelGenderText((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelInputEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNickname((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelCanSubmit((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAge(MutableLiveData<Integer> ViewModelAge, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id returns false and
        // causes no rebind. The seven handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanSubmit(MutableLiveData<Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInputEnabled(MutableLiveData<Boolean> ViewModelInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGenderIcon(MutableLiveData<Integer> ViewModelGenderIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGenderText(MutableLiveData<Integer> ViewModelGenderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(MutableLiveData<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 is the view model and 2 the handler; other ids return false so the caller knows
        // the variable is not in this layout.
        if (11 == variableId) {
            setViewModel((ChatUserViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((ChatFragment.ChatActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setHandler(ChatFragment.ChatActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x200 appears in no mask in executeBindings: the click listeners read mHandler
            // when clicked, so a new handler needs no view update.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(ChatUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every view-model block's mask, so a new view model re-reads all eight
            // values, moves every observer and re-fetches the text watcher.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void onPositionClick(int callbackId, View sourceView) {
        ChatFragment.ChatActions handler;
        // Each case reads mHandler once into a local; with no handler the click does nothing, and
        // an unknown id matches no case.
        switch(callbackId) {
            case 1: {
                handler = mHandler;
                boolean handlerNonNull = handler != null;
                if (handlerNonNull) {
                    handler.openVideoChat();
                }
                break;
            }
            case 2: {
                handler = mHandler;
                boolean handlerNonNull = handler != null;
                if (handlerNonNull) {
                    handler.toggleEmojiPanel();
                }
                break;
            }
            case 3: {
                handler = mHandler;
                boolean handlerNonNull = handler != null;
                if (handlerNonNull) {
                    handler.sendMessage();
                }
                break;
            }
            case 4: {
                handler = mHandler;
                boolean handlerNonNull = handler != null;
                if (handlerNonNull) {
                    handler.onImageClick();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshot and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model.
        ChatUserViewModel viewModel = mViewModel;
        Integer viewModelGenderIconJavaLangObjectNullViewModelGenderIcon = null;
        int viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColor = 0;
        LiveData<Integer> viewModelGenderIcon = null;
        String viewModelAgeJavaLangObjectNullViewModelAgeToString = null;
        LiveData<Boolean> viewModelInputEnabled = null;
        Integer viewModelAgeJavaLangObjectNullViewModelAge = null;
        Boolean viewModelCanSubmitJavaLangObjectNullViewModelCanSubmit = null;
        boolean viewModelCanSubmitViewModelCanSubmitJavaLangObjectNull = false;
        String viewModelContentJavaLangObjectNullViewModelContent = null;
        Integer viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColorJavaLangObjectNull = null;
        LiveData<Integer> viewModelGenderText = null;
        Boolean viewModelLoadingJavaLangObjectNullViewModelLoading = null;
        LiveData<Integer> viewModelAge = null;
        LiveData<Boolean> viewModelCanSubmit = null;
        Boolean viewModelInputEnabledJavaLangObjectNullViewModelInputEnabled = null;
        boolean viewModelInputEnabledViewModelInputEnabledJavaLangObjectNull = false;
        LiveData<String> viewModelContent = null;
        EditTextWatcher viewModelTextWatcherAndroidTextTextWatcherNull = null;
        boolean viewModelLoadingViewModelLoadingJavaLangObjectNull = false;
        LiveData<Boolean> viewModelLoading = null;
        String viewModelNicknameJavaLangObjectNullViewModelNickname = null;
        LiveData<String> viewModelNickname = null;
        // 0x5ff is every bit except the handler bit 0x200, so a handler-only change skips all view
        // model reads.
        if ((dirtyFlags & 0x5ffL) != 0) {
                    // Each block's mask is 0x500 plus its slot bit, so it runs on a full rebind, a
                    // new view model, or a change to that one LiveData. Example: age changing sets
                    // 0x2, so only the 0x502 blocks run and only ageText's text is reset.
                    if ((dirtyFlags & 0x501L) != 0) {
                            if (viewModel != null) {
                                viewModelGenderIcon = viewModel.getGenderIcon();
                            }
                        // Moves slot 0's observer to the current LiveData and drops the old one;
                        // with a null view model null is passed and the slot stops observing.
                        updateLiveDataRegistration(0, viewModelGenderIcon);
                        viewModelGenderIconJavaLangObjectNullViewModelGenderIcon = viewModelGenderIcon != null? viewModelGenderIcon.getValue(): null;
                    }
                    if ((dirtyFlags & 0x500L) != 0) {
                            if (viewModel != null) {
                                viewModelTextWatcherAndroidTextTextWatcherNull = viewModel.getTextWatcher();
                            }
                    }
                    if ((dirtyFlags & 0x502L) != 0) {
                            if (viewModel != null) {
                                viewModelAge = viewModel.getAge();
                            }
                        updateLiveDataRegistration(1, viewModelAge);
                        viewModelAgeJavaLangObjectNullViewModelAge = viewModelAge != null? viewModelAge.getValue(): null;
                        // The age is shown as its decimal string, so 27 becomes "27"; a null age
                        // gives null text.
                        viewModelAgeJavaLangObjectNullViewModelAgeToString = viewModelAgeJavaLangObjectNullViewModelAge != null? viewModelAgeJavaLangObjectNullViewModelAge.toString(): null;
                    }
                    if ((dirtyFlags & 0x504L) != 0) {
                            if (viewModel != null) {
                                viewModelContent = viewModel.getContent();
                            }
                        updateLiveDataRegistration(2, viewModelContent);
                        viewModelContentJavaLangObjectNullViewModelContent = viewModelContent != null? viewModelContent.getValue(): null;
                    }
                    if ((dirtyFlags & 0x508L) != 0) {
                            if (viewModel != null) {
                                viewModelGenderText = viewModel.getGenderText();
                            }
                        updateLiveDataRegistration(3, viewModelGenderText);
                        viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColorJavaLangObjectNull = viewModelGenderText != null? viewModelGenderText.getValue(): null;
                        // genderText is used as a text color int; safeUnbox turns null into 0,
                        // which as an ARGB color is fully transparent.
                        viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColor = ViewDataBinding.safeUnbox(viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColorJavaLangObjectNull);
                    }
                    if ((dirtyFlags & 0x510L) != 0) {
                            if (viewModel != null) {
                                viewModelInputEnabled = viewModel.getInputEnabled();
                            }
                        updateLiveDataRegistration(4, viewModelInputEnabled);
                        viewModelInputEnabledJavaLangObjectNullViewModelInputEnabled = viewModelInputEnabled != null? viewModelInputEnabled.getValue(): null;
                        // safeUnbox maps a null Boolean to false; loading and canSubmit below are
                        // unboxed the same way.
                        viewModelInputEnabledViewModelInputEnabledJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelInputEnabledJavaLangObjectNullViewModelInputEnabled);
                    }
                    if ((dirtyFlags & 0x520L) != 0) {
                            if (viewModel != null) {
                                viewModelLoading = viewModel.getLoading();
                            }
                        updateLiveDataRegistration(5, viewModelLoading);
                        viewModelLoadingJavaLangObjectNullViewModelLoading = viewModelLoading != null? viewModelLoading.getValue(): null;
                        viewModelLoadingViewModelLoadingJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLoadingJavaLangObjectNullViewModelLoading);
                    }
                    if ((dirtyFlags & 0x540L) != 0) {
                            if (viewModel != null) {
                                viewModelNickname = viewModel.getNickname();
                            }
                        updateLiveDataRegistration(6, viewModelNickname);
                        viewModelNicknameJavaLangObjectNullViewModelNickname = viewModelNickname != null? viewModelNickname.getValue(): null;
                    }
                    if ((dirtyFlags & 0x580L) != 0) {
                            if (viewModel != null) {
                                viewModelCanSubmit = viewModel.getCanSubmit();
                            }
                        updateLiveDataRegistration(7, viewModelCanSubmit);
                        viewModelCanSubmitJavaLangObjectNullViewModelCanSubmit = viewModelCanSubmit != null? viewModelCanSubmit.getValue(): null;
                        viewModelCanSubmitViewModelCanSubmitJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelCanSubmitJavaLangObjectNullViewModelCanSubmit);
                    }
        }
        // Views are updated under the same masks as the reads above, so each view is touched only
        // when its source was recomputed in this pass.
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.ageText, viewModelAgeJavaLangObjectNullViewModelAgeToString);
        }
        if ((dirtyFlags & 0x508L) != 0) {
                this.ageText.setTextColor(viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColor);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // The gender icon value is passed without unboxing, so a null value reaches this call
            // as null.
            ShapeBackground.set(this.ageText, 1, viewModelGenderIconJavaLangObjectNullViewModelGenderIcon, 0.0f);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // Also reached after the inverse listener writes typed text back; see that listener
            // for why the round trip stops.
            TextViewBindingAdapter.setText(this.inputField, viewModelContentJavaLangObjectNullViewModelContent);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.inputField.addTextChangedListener(viewModelTextWatcherAndroidTextTextWatcherNull);
        }
        // Only invalidateAll and the initial flags set 0x400, so these constant settings and the
        // four click listeners are applied once per full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
                ShapeBackground.set(this.inputField, 0, -723206, 25.0f);
            // Installs the two-way listener; the adapter replaces any watcher it installed earlier
            // on this view.
            TextViewBindingAdapter.setTextWatcher(this.inputField
                , null
                , null
                , null
                , inputFieldandroidTextAttrChanged);
            this.sendButton.setOnClickListener(mCallback5);
            this.imageButton.setOnClickListener(mCallback6);
            this.emojiButton.setOnClickListener(mCallback3);
            this.videoChatButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // The emoji button's selected state follows loading; the send button's follows
            // canSubmit, and the image button's enabled state follows inputEnabled.
            ViewBindingsKt.setSelectedState(this.emojiButton, viewModelLoadingViewModelLoadingJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            ViewBindingsKt.setImageEnabled(this.imageButton, viewModelInputEnabledViewModelInputEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            ViewBindingsKt.setSelectedState(this.sendButton, viewModelCanSubmitViewModelCanSubmitJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNicknameJavaLangObjectNullViewModelNickname);
        }
        // The nested binding exists only after the stub inflates; when present, its pending
        // bindings run in this same pass.
        if (this.chatPurchaseVipStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.chatPurchaseVipStub.getBinding());
        }
    }
}
