/*
 * DiffUtil item callback for MessageItem lists. Two items count as the same entry when their
 * IMMessage objects are equal. Their contents match when isTheSame holds and progress is
 * unchanged.
 */
package im.message.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffCallback extends DiffUtil.ItemCallback<MessageItem> {
	@Override
	public boolean areContentsTheSame(MessageItem oldItem, MessageItem newItem) {
		// showTime, isNewMessage, unsupported and position are not compared, so a change to only
		// those fields is not reported as a content change.
		return oldItem.getMessage().isTheSame(newItem.getMessage())
				&& (oldItem.getProgress() == newItem.getProgress());
	}

	@Override
	public boolean areItemsTheSame(MessageItem oldItem, MessageItem newItem) {
		return Intrinsics.areEqual(oldItem.getMessage(), newItem.getMessage());
	}

}
