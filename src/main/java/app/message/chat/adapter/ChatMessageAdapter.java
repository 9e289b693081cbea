/*
 * Feeds paged MessageItem rows into RecyclerView, giving each message one of seven holder layouts.
 * getItemViewTypeSuper turns message type and direction into a layout id, and createItemViewHolder
 * turns that id back into a holder through the holders' factories. The two bind methods cast the
 * holder by the same id before full or partial binding. Layout ids are the only link between these
 * steps, so a new routed message kind needs matching cases in the other three switches to be built
 * and bound. The chatListener field is handed to every holder the adapter creates.
 */
package app.message.chat.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.nimlib.IMAssistant;
import com.global.nimlib.attachment.CustomAttachment;
import com.global.refresh.adapter.BasePagingDataAdapter;
import com.global.zawa.R;
import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import im.message.listener.MessageItemListener;
import im.message.model.MessageDiffCallback;
import im.message.model.MessageItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ChatMessageAdapter extends BasePagingDataAdapter<MessageItem, BaseChatViewHolder> {

    /**
     * Null until setChatListener is called; it is passed to holders only when createItemViewHolder
     * builds them.
     */
    public MessageItemListener chatListener;

    public ChatMessageAdapter() {
        // Row identity and change detection are delegated to MessageDiffCallback.
        super(new MessageDiffCallback(), false);
    }

    // View types are the layout resource ids of the holders
    @Override
    public int getItemViewTypeSuper(int pos) {
        // Starts from the common layout, which is returned for a missing item, a null message type
        // and any type other than text, image and custom. Example: an outgoing text message yields
        // item_chat_me_text, an incoming image yields the image holder's layout for others, and a
        // custom message whose attachment is not a CustomAttachment yields item_chat_common.
        int itemViewType = ChatCommonViewHolder.FACTORY.getLayoutType();
        MessageItem item = getItem(pos);
        if (item != null) {
            // Direction is resolved once and reused by every branch, so that own and other rows
            // get different layouts.
            boolean outgoing = IMAssistant.instance.isOutgoing(item.getMessage());
            MsgTypeEnum msgType = item.getMessage().getMsgType();
            if (msgType != null) {
                switch (msgType) {
                    case text: {
                        return ChatTextViewHolder.FACTORY.getLayoutType(outgoing);
                    }
                    case image: {
                        return ChatImageViewHolder.Companion.getLayoutRes(outgoing);
                    }
                    case custom: {
                        MsgAttachment attachment = item.getMessage().getAttachment();
                        // Only attachment type 1 becomes a gift row. Any other custom attachment,
                        // or one of another class, falls back to the common layout already held in
                        // itemViewType.
                        if (attachment instanceof CustomAttachment && ((CustomAttachment) attachment).getType() == 1) {
                            itemViewType = ChatGiftViewHolder.FACTORY.getLayoutType(outgoing);
                        }
                        return itemViewType;
                    }
                    default:
                        break;
                }
            }
            // Unhandled message types end here with the common layout.
            itemViewType = ChatCommonViewHolder.FACTORY.getLayoutType();
        }
        return itemViewType;
    }

    /**
     * Called when a holder is recycled; stopping the animation keeps it from carrying its previous
     * message's animation into its next row.
     */
    @Override
    public void onHolderRecycled(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof BaseChatViewHolder) {
            ((BaseChatViewHolder) holder).stopAnimation();
        }
    }

    @Override
    public void bindItem(@NotNull BaseChatViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // -1 is RecyclerView.NO_POSITION; such holders are skipped rather than bound to a missing
        // item.
        if (position != -1) {
            // Each case casts to the holder type that createItemViewHolder makes for the same id,
            // so the casts hold only while both switches stay in step. An unknown view type binds
            // nothing.
            switch (holder.getItemViewType()) {
                case R.layout.item_chat_common:
                    ChatCommonViewHolder commonHolder = (ChatCommonViewHolder) holder;
                    commonHolder.bind(getItem(position));
                    break;
                case R.layout.item_chat_me_gift:
                    ChatGiftViewHolder giftMeHolder = (ChatGiftViewHolder) holder;
                    giftMeHolder.bind(getItem(position));
                    break;
                case R.layout.item_chat_me_image:
                    ChatImageViewHolder imageMeHolder = (ChatImageViewHolder) holder;
                    imageMeHolder.bind(getItem(position));
                    break;
                case R.layout.item_chat_me_text:
                    ChatTextViewHolder textMeHolder = (ChatTextViewHolder) holder;
                    textMeHolder.bind(getItem(position));
                    break;
                case R.layout.item_chat_other_gift:
                    ChatGiftViewHolder giftOtherHolder = (ChatGiftViewHolder) holder;
                    giftOtherHolder.bind(getItem(position));
                    break;
                case R.layout.item_chat_other_image:
                    ChatImageViewHolder imageOtherHolder = (ChatImageViewHolder) holder;
                    imageOtherHolder.bind(getItem(position));
                    break;
                case R.layout.item_chat_other_text:
                    ChatTextViewHolder textOtherHolder = (ChatTextViewHolder) holder;
                    textOtherHolder.bind(getItem(position));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void bindItemWithPayloads(@NotNull BaseChatViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Partial update path: only the first payload is looked at, and it is applied through
        // bindMessage only if it is a MessageItem. Any other payload leaves the row unchanged.
        if (position != -1) {
            Object payload = payloads.get(0);
            if (payload instanceof MessageItem) {
                switch (holder.getItemViewType()) {
                    case R.layout.item_chat_common:
                        ChatCommonViewHolder commonHolder = (ChatCommonViewHolder) holder;
                        commonHolder.bindMessage((MessageItem) payload);
                        break;
                    case R.layout.item_chat_me_gift:
                        ChatGiftViewHolder giftMeHolder = (ChatGiftViewHolder) holder;
                        giftMeHolder.bindMessage((MessageItem) payload);
                        break;
                    case R.layout.item_chat_me_image:
                        ChatImageViewHolder imageMeHolder = (ChatImageViewHolder) holder;
                        imageMeHolder.bindMessage((MessageItem) payload);
                        break;
                    case R.layout.item_chat_me_text:
                        ChatTextViewHolder textMeHolder = (ChatTextViewHolder) holder;
                        textMeHolder.bindMessage((MessageItem) payload);
                        break;
                    case R.layout.item_chat_other_gift:
                        ChatGiftViewHolder giftOtherHolder = (ChatGiftViewHolder) holder;
                        giftOtherHolder.bindMessage((MessageItem) payload);
                        break;
                    case R.layout.item_chat_other_image:
                        ChatImageViewHolder imageOtherHolder = (ChatImageViewHolder) holder;
                        imageOtherHolder.bindMessage((MessageItem) payload);
                        break;
                    case R.layout.item_chat_other_text:
                        ChatTextViewHolder textOtherHolder = (ChatTextViewHolder) holder;
                        textOtherHolder.bindMessage((MessageItem) payload);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @NotNull
    @Override
    public BaseChatViewHolder createItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseChatViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Maps a layout id back to a holder: own layouts pass true and other layouts pass false to
        // the factories. Any id not listed, including item_chat_common, gets the common holder.
        switch (viewType) {
            case R.layout.item_chat_me_gift:
                holder = ChatGiftViewHolder.FACTORY.create(true, parent);
                break;
            case R.layout.item_chat_me_image:
                holder = ChatImageViewHolder.Companion.createViewHolder(true, parent);
                break;
            case R.layout.item_chat_me_text:
                holder = ChatTextViewHolder.FACTORY.create(true, parent);
                break;
            case R.layout.item_chat_other_gift:
                holder = ChatGiftViewHolder.FACTORY.create(false, parent);
                break;
            case R.layout.item_chat_other_image:
                holder = ChatImageViewHolder.Companion.createViewHolder(false, parent);
                break;
            case R.layout.item_chat_other_text:
                holder = ChatTextViewHolder.FACTORY.create(false, parent);
                break;
            default:
                holder = ChatCommonViewHolder.FACTORY.create(parent);
                break;
        }

        // Set after the switch so that every branch, including the default one, receives the
        // listener; it may be null.
        holder.setListener(this.chatListener);
        return holder;
    }

    /**
     * Replaces the listener used for holders created from now on; existing holders are not touched
     * here.
     */
    public final void setChatListener(@Nullable MessageItemListener listener) {
        this.chatListener = listener;
    }

}
