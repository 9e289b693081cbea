/*
 * Immutable value holding one incoming message's name, avatar, content, sessionId and recentMsgId.
 * equals, hashCode and toString are all based on the five field values.
 */
package im.contacts.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * 新消息内容
 */
public final class ReceiveMessageData {

	public final String name;

	public final String avatar;

	public final String content;

	public final String sessionId;

	//消息ID
	public final String recentMsgId;

	public final String getName() {
		return this.name;
	}

	public final String getAvatar() {
		return this.avatar;
	}

	public final String getContent() {
		return this.content;
	}

	public final String getSessionId() {
		return this.sessionId;
	}

	public ReceiveMessageData(String name, String avatar, String content,
												 String sessionId,String recentMsgId) {
		super();
		// sessionId and recentMsgId must be non-null, while name, avatar and content may be null.
		// hashCode relies on this when it calls hashCode on the two ids without a null check.
		Intrinsics.checkNotNullParameter(sessionId, "sessionId");
		Intrinsics.checkNotNullParameter(recentMsgId, "recentMsgId");

		this.name = name;
		this.avatar = avatar;
		this.content = content;
		this.sessionId = sessionId;
		this.recentMsgId = recentMsgId;

	}

	/**
	 * The output is labelled IMReceiveMsgData, not with the class name, so log searches must use
	 * that label.
	 */
	public String toString() {
		return "IMReceiveMsgData(name=" + this.name + ", avatar=" + this.avatar + ", content=" + this.content + ", sessionId=" + this.sessionId + ", recentMsgId=" +this.recentMsgId + ")";
	}

	/**
	 * Folds the fields in declaration order with multiplier 31, and a null field counts as 0. For
	 * example, with all three nullable fields null, the result is sessionId.hashCode() * 31 +
	 * recentMsgId.hashCode(). Overflow wraps as normal int arithmetic.
	 */
	public int hashCode() {
		String value = this.name;
		int nameHash = (value != null ? value.hashCode() : 0) * 31;
		value = this.avatar;
		int avatarHash = (nameHash + (value != null ? value.hashCode() : 0)) * 31;
		value = this.content;
		int result = (((avatarHash + (value != null ? value.hashCode() : 0)) * 31 + this.sessionId.hashCode()) * 31)+ this.recentMsgId.hashCode();
		return result;
	}

	public boolean equals(Object other) {
		// Comparing a reference with itself returns true at once. Any other object must be a
		// ReceiveMessageData whose five fields are all null-safe equal.
		if (this != other) {
			if (other instanceof ReceiveMessageData) {
				ReceiveMessageData data = (ReceiveMessageData)other;
				if (Intrinsics.areEqual(this.name, data.name) && Intrinsics.areEqual(this.avatar, data.avatar) && Intrinsics.areEqual(this.content, data.content) && Intrinsics.areEqual(this.sessionId, data.sessionId)
						&& Intrinsics.areEqual(this.recentMsgId, data.recentMsgId)
						) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
}
