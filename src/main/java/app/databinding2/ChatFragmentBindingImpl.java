package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.core.ViewBindingsKt;
import app.base.text.OnTextWatcher;
import app.ui.clicklistener.PositionClickListener;

import com.global.nimlib.chat.action.EmojiLayout;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.zawa.R;
import com.global.zawa.message.chat.ChatFragment;
import com.global.zawa.message.chat.ChatUserViewModel;

public class ChatFragmentBindingImpl extends ChatFragmentBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.emptyStub, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.emoji_layout, 11);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    // Writes text typed into the input field back to the view model's content
    public f.l.g_2 inputFieldandroidTextAttrChanged = new f.l.g_2() {
        @Override
        public void a() {
            String inputFieldVal = f.l.m.c.a(inputField);
            ChatUserViewModel viewModel = mViewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                f.o.t<String> androidxLifecycleMutableLiveDataContent = viewModel.getContent();
                boolean androidxLifecycleMutableLiveDataContentJavaLangObjectNull = androidxLifecycleMutableLiveDataContent != null;
                if (androidxLifecycleMutableLiveDataContentJavaLangObjectNull) {
                    androidxLifecycleMutableLiveDataContent.n(inputFieldVal);
                }
            }
        }
    };
    public ChatFragmentBindingImpl(f.l.e_2 component, View root) {
        this(component, root, ViewDataBinding.I(component, root, 12, sIncludes, sViewsWithIds));
    }
    public ChatFragmentBindingImpl(f.l.e_2 component, View root, Object[] bindings) {
        super(component, root, 8
            , (TextView) bindings[2]
            , new f.l.l((ViewStub) bindings[9])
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
        this.titleView.setTag(null);
        this.emptyStub.i(this);
        this.inputField.setTag(null);
        this.photoButton.setTag(null);
        this.cameraButton.setTag(null);
        this.sendButton.setTag(null);
        this.moreButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unreadText.setTag(null);
        R(root);
        this.mCallback5 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 4);
        this.mCallback3 = new PositionClickListener(this, 2);
        this.mCallback4 = new PositionClickListener(this, 1);
        F();
    }
    @Override
    public boolean D() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void F() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        N();
    }
    @Override
    public boolean J(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalCount((f.o.t<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUnreadCount((f.o.t<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((f.o.t<String>) object, fieldId);
            case 3 :
                return onChangeViewModelOnlineCount((f.o.t<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((f.o.t<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMuted((f.o.t<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStatus((f.o.t<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTyping((f.o.t<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUnreadCount(f.o.t<Integer> ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(f.o.t<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMuted(f.o.t<Boolean> ViewModelMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTyping(f.o.t<Boolean> ViewModelTyping, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(f.o.t<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalCount(f.o.t<Integer> ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOnlineCount(f.o.t<Integer> ViewModelOnlineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(f.o.t<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.N();
    }
    public void setViewModel(ChatUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.N();
    }
    @Override
    public final void onPositionClick(int callbackId, View sourceView) {
        ChatFragment.ChatActions handler;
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
    public void s() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        OnTextWatcher viewModelTextWatcherAndroidTextTextWatcherNull = null;
        boolean viewModelLoadingViewModelLoadingJavaLangObjectNull = false;
        LiveData<Boolean> viewModelLoading = null;
        String viewModelNicknameJavaLangObjectNullViewModelNickname = null;
        LiveData<String> viewModelNickname = null;
        if ((dirtyFlags & 0x5ffL) != 0) {
                    if ((dirtyFlags & 0x501L) != 0) {
                            if (viewModel != null) {
                                viewModelGenderIcon = viewModel.getGenderIcon();
                            }
                        U(0, viewModelGenderIcon);
                        viewModelGenderIconJavaLangObjectNullViewModelGenderIcon = viewModelGenderIcon != null? viewModelGenderIcon.e(): null;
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
                        U(1, viewModelAge);
                        viewModelAgeJavaLangObjectNullViewModelAge = viewModelAge != null? viewModelAge.e(): null;
                        viewModelAgeJavaLangObjectNullViewModelAgeToString = viewModelAgeJavaLangObjectNullViewModelAge != null? viewModelAgeJavaLangObjectNullViewModelAge.toString(): null;
                    }
                    if ((dirtyFlags & 0x504L) != 0) {
                            if (viewModel != null) {
                                viewModelContent = viewModel.getContent();
                            }
                        U(2, viewModelContent);
                        viewModelContentJavaLangObjectNullViewModelContent = viewModelContent != null? viewModelContent.e(): null;
                    }
                    if ((dirtyFlags & 0x508L) != 0) {
                            if (viewModel != null) {
                                viewModelGenderText = viewModel.getGenderText();
                            }
                        U(3, viewModelGenderText);
                        viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColorJavaLangObjectNull = viewModelGenderText != null? viewModelGenderText.e(): null;
                        viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColor = ViewDataBinding.O(viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColorJavaLangObjectNull);
                    }
                    if ((dirtyFlags & 0x510L) != 0) {
                            if (viewModel != null) {
                                viewModelInputEnabled = viewModel.getInputEnabled();
                            }
                        U(4, viewModelInputEnabled);
                        viewModelInputEnabledJavaLangObjectNullViewModelInputEnabled = viewModelInputEnabled != null? viewModelInputEnabled.e(): null;
                        viewModelInputEnabledViewModelInputEnabledJavaLangObjectNull = ViewDataBinding.P(viewModelInputEnabledJavaLangObjectNullViewModelInputEnabled);
                    }
                    if ((dirtyFlags & 0x520L) != 0) {
                            if (viewModel != null) {
                                viewModelLoading = viewModel.getLoading();
                            }
                        U(5, viewModelLoading);
                        viewModelLoadingJavaLangObjectNullViewModelLoading = viewModelLoading != null? viewModelLoading.e(): null;
                        viewModelLoadingViewModelLoadingJavaLangObjectNull = ViewDataBinding.P(viewModelLoadingJavaLangObjectNullViewModelLoading);
                    }
                    if ((dirtyFlags & 0x540L) != 0) {
                            if (viewModel != null) {
                                viewModelNickname = viewModel.getNickname();
                            }
                        U(6, viewModelNickname);
                        viewModelNicknameJavaLangObjectNullViewModelNickname = viewModelNickname != null? viewModelNickname.e(): null;
                    }
                    if ((dirtyFlags & 0x580L) != 0) {
                            if (viewModel != null) {
                                viewModelCanSubmit = viewModel.getCanSubmit();
                            }
                        U(7, viewModelCanSubmit);
                        viewModelCanSubmitJavaLangObjectNullViewModelCanSubmit = viewModelCanSubmit != null? viewModelCanSubmit.e(): null;
                        viewModelCanSubmitViewModelCanSubmitJavaLangObjectNull = ViewDataBinding.P(viewModelCanSubmitJavaLangObjectNullViewModelCanSubmit);
                    }
        }
        if ((dirtyFlags & 0x502L) != 0) {
            f.l.m.c.c(this.titleView, viewModelAgeJavaLangObjectNullViewModelAgeToString);
        }
        if ((dirtyFlags & 0x508L) != 0) {
                this.titleView.setTextColor(viewModelGenderTextViewandroidTextColorViewModelGenderTextViewandroidTextColor);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            m.a.a.a.a.e(this.titleView, 1, viewModelGenderIconJavaLangObjectNullViewModelGenderIcon, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null,
                null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                null, null, null, null);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            f.l.m.c.c(this.inputField, viewModelContentJavaLangObjectNullViewModelContent);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.inputField.addTextChangedListener(viewModelTextWatcherAndroidTextTextWatcherNull);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                m.a.a.a.a.e(this.inputField, 0, -723206, 0, 0.0f, 0.0f, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                null, null, null, null);
            f.l.m.c.d(this.inputField
                , null
                , null
                , null
                , inputFieldandroidTextAttrChanged);
            this.photoButton.setOnClickListener(mCallback5);
            this.cameraButton.setOnClickListener(mCallback6);
            this.sendButton.setOnClickListener(mCallback3);
            this.moreButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            ViewBindingsKt.setVisible(this.photoButton, viewModelLoadingViewModelLoadingJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            ViewBindingsKt.setEnabled(this.cameraButton, viewModelInputEnabledViewModelInputEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            ViewBindingsKt.setVisible(this.sendButton, viewModelCanSubmitViewModelCanSubmitJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            f.l.m.c.c(this.unreadText, viewModelNicknameJavaLangObjectNullViewModelNickname);
        }
        if (this.emptyStub.g() != null) {
            ViewDataBinding.u(this.emptyStub.g());
        }
    }
}
