/*
 * Builds the fallback chat row. The nested factory inflates an AbstractInflaterBinding into the
 * parent without attaching it, then wraps the binding's root in this holder. Its layout id,
 * item_chat_common, is the view type the adapter returns for any message it has no other holder
 * for.
 */
package app.message.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.global.zawa.R;
import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.databinding2.AbstractInflaterBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChatCommonViewHolder extends BaseChatViewHolder {

    public static final Factory FACTORY = new Factory(null);

    /**
     * The holder is always built with true as its second base argument, whatever message it later
     * shows.
     */
    public ChatCommonViewHolder(@NotNull AbstractInflaterBinding binding) {
        super(binding.getRoot(), true, null);
    }

    /**
     * Nothing is drawn for the message; the only step is the null check on it.
     */
    @Override
    public void onBindMessage(@NotNull IMMessage imMessage, boolean isPayload) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage");
    }

    public static final class Factory {
        // The layout resource id doubles as the view type
        public final int getLayoutType() {
            return R.layout.item_chat_common;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ChatCommonViewHolder create(@NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            AbstractInflaterBinding binding = AbstractInflaterBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "AbstractInflaterBinding.inflat\u2026  false\n                )");
            return new ChatCommonViewHolder(binding);
        }
    }

}
