package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.global.nimlib.chat.action.EmojiLayout;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.zawa.message.chat.ChatFragment;
import com.global.zawa.message.chat.ChatUserViewModel;

public abstract class ChatFragmentBinding extends ViewDataBinding {
    public ChatFragment.ChatActions mHandler;
    public ChatUserViewModel mViewModel;
    public final TextView titleView;
    public final androidx.databinding.ViewStubProxy emptyStub;
    public final EmojiLayout emojiLayout;
    public final EditText inputField;
    public final ConstraintLayout rootLayout;
    public final ImageView photoButton;
    public final ImageView cameraButton;
    public final ImageView sendButton;
    public final ImageView moreButton;
    public final TextView unreadText;
    public final PagingRefreshLayout refreshLayout;
    public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
            androidx.databinding.ViewStubProxy emptyStub, EmojiLayout emojiLayout, EditText inputField, ConstraintLayout rootLayout,
            ImageView photoButton, ImageView cameraButton, ImageView sendButton, ImageView moreButton,
            TextView unreadText, PagingRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.emptyStub = emptyStub;
        this.emojiLayout = emojiLayout;
        this.inputField = inputField;
        this.rootLayout = rootLayout;
        this.photoButton = photoButton;
        this.cameraButton = cameraButton;
        this.sendButton = sendButton;
        this.moreButton = moreButton;
        this.unreadText = unreadText;
        this.refreshLayout = refreshLayout;
    }
}
