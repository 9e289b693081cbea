/*
 * Holds text chat rows. The nested factory picks one of two bindings by the isMe flag and builds
 * the holder from its root. The constructor then locates the content TextView and caps its width
 * by screen size, and each bind writes the message's content into it. Both inflated layouts must
 * therefore contain a TextView with id content.
 */
package app.message.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;
import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core.DensityUtils;
import app.core.ScreenUtils;
import app.databinding2.ItemChatOtherTextBinding;
import app.databinding2.TextCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChatTextViewHolder extends BaseChatViewHolder {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Looked up once in the constructor and reused by every bind.
     */
    public TextView contentView;

    public ChatTextViewHolder(@NotNull View itemView, boolean isMe) {
        super(itemView, isMe, null);
        // A missing content view fails the null check below, and a view of another class fails the
        // cast.
        View found = itemView.findViewById(R.id.content);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.content)");
        this.contentView = (TextView) found;
        // Narrower screens get a smaller cap. A screen width of 720 gives 270 dp, while 1080 or
        // more gives 290 dp; either value is converted to pixels by dp2px before setMaxWidth.
        if (ScreenUtils.getScreenWidth(itemView.getContext()) < 1080) {
            contentView.setMaxWidth(DensityUtils.dp2px(itemView.getContext(), 270.0F));
        } else {
            contentView.setMaxWidth(DensityUtils.dp2px(itemView.getContext(), 290.0F));
        }

    }

    @Override
    public void onBindMessage(@NotNull IMMessage imMessage, boolean isPayload) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage");
        // Each bind replaces whatever text the reused view showed; isPayload does not change what
        // is written.
        contentView.setText(imMessage.getContent());
    }

    public static final class Factory {
        // Layout resource ids for own and other text messages, used as view types
        public final int getLayoutType(boolean isMe) {
            return isMe ? R.layout.item_chat_me_text : R.layout.item_chat_other_text;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * true inflates TextCardBinding and false inflates ItemChatOtherTextBinding. Neither is
         * attached to the parent, leaving that to RecyclerView.
         */
        @NotNull
        public final ChatTextViewHolder create(boolean isMe, @NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewDataBinding binding;
            if (isMe) {
                binding = TextCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "ChatMeTextBinding.inflat\u2026  false\n                )");
            } else {
                binding = ItemChatOtherTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "ChatOtherTextBinding.inf\u2026  false\n                )");
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return new ChatTextViewHolder(root, isMe);
        }
    }

}
