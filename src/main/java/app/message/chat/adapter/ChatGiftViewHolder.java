/*
 * Holds gift chat rows, with one layout for the user's own messages and one for other people's.
 * The nested factory maps the isMe flag to two things: a layout id, which the adapter uses as the
 * view type, and the binding it inflates. The root of that binding becomes the holder's item view,
 * and the same flag is passed on to the base holder. The adapter chooses this holder for custom
 * messages whose CustomAttachment type is 1.
 */
package app.message.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;
import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.databinding2.AbstractProgressItemBinding;
import app.databinding2.LoadingCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChatGiftViewHolder extends BaseChatViewHolder {

    public static final Factory FACTORY = new Factory(null);

    public ChatGiftViewHolder(@NotNull View itemView, boolean isMe) {
        super(itemView, isMe, null);
    }

    /**
     * Nothing message-specific is drawn here; the method only rejects a null message.
     */
    @Override
    public void onBindMessage(@NotNull IMMessage imMessage, boolean isPayload) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage");
    }

    public static final class Factory {
        // Layout resource ids for own and other gift messages, used as view types
        public final int getLayoutType(boolean isMe) {
            return isMe ? R.layout.item_chat_me_gift : R.layout.item_chat_other_gift;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * isMe must match the view type the adapter asked for: true inflates
         * AbstractProgressItemBinding and false inflates LoadingCardBinding. Neither is attached
         * to the parent, so RecyclerView can add it later.
         */
        @NotNull
        public final ChatGiftViewHolder create(boolean isMe, @NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewDataBinding binding;
            if (isMe) {
                binding = AbstractProgressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "ChatMeGiftBindig.inflate\u2026  false\n                )");
            } else {
                binding = LoadingCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "ChatOtherGiftBinding.inf\u2026  false\n                )");
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return new ChatGiftViewHolder(root, isMe);
        }
    }

}
