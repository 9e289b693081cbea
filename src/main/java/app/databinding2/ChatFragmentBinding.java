/*
 * Abstract binding for the chat screen, holding the header's name and age texts, the paging
 * refresh layout, the chatPurchaseVipStub view stub, the emoji panel, and the input row with its
 * field and send, image, emoji and video-chat buttons. The concrete binding drives these views
 * from mHandler's actions and mViewModel's live data.
 */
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
    /**
     * Receives the button actions; it may stay null, in which case the concrete binding's clicks
     * do nothing.
     */
    public ChatFragment.ChatActions mHandler;
    /**
     * Source of the shown and two-way bound values; while null, the views get null or false
     * values.
     */
    public ChatUserViewModel mViewModel;
    public final TextView ageText;
    /**
     * Wraps a ViewStub, so its layout and any nested binding exist only after inflation.
     */
    public final androidx.databinding.ViewStubProxy chatPurchaseVipStub;
    public final EmojiLayout emojiLayout;
    public final EditText inputField;
    public final ConstraintLayout inputLayout;
    public final ImageView sendButton;
    public final ImageView imageButton;
    public final ImageView emojiButton;
    public final ImageView videoChatButton;
    public final TextView nameText;
    public final PagingRefreshLayout refreshLayout;
    public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ageText,
            androidx.databinding.ViewStubProxy chatPurchaseVipStub, EmojiLayout emojiLayout, EditText inputField, ConstraintLayout inputLayout,
            ImageView sendButton, ImageView imageButton, ImageView emojiButton, ImageView videoChatButton,
            TextView nameText, PagingRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageText = ageText;
        this.chatPurchaseVipStub = chatPurchaseVipStub;
        this.emojiLayout = emojiLayout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.sendButton = sendButton;
        this.imageButton = imageButton;
        this.emojiButton = emojiButton;
        this.videoChatButton = videoChatButton;
        this.nameText = nameText;
        this.refreshLayout = refreshLayout;
    }
}
