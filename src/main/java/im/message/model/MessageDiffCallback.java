package im.message.model;

import f.v.a.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffCallback extends h_2.f_2<MessageItem> {
	@Override
	public boolean a(MessageItem oldItem, MessageItem newItem) {
		return oldItem.getMessage().isTheSame(newItem.getMessage())
				&& (oldItem.getProgress() == newItem.getProgress());
	}

	@Override
	public boolean b(MessageItem oldItem, MessageItem newItem) {
		return Intrinsics.areEqual(oldItem.getMessage(), newItem.getMessage())
				&& (oldItem.getProgress() == newItem.getProgress());
	}

}
