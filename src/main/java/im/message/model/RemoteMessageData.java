/*
 * Pairs a list of MessageItem with a noMoreData flag. equals, hashCode and toString are all based
 * on the two field values.
 */
package im.message.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 获取网络的消息体
 */
public final class RemoteMessageData {
    /**
     * The caller's list is stored by reference, not copied. Later changes to that list show here
     * and also change equals and hashCode.
     */
    public final List<MessageItem> messages;
    public final boolean noMoreData;

    public RemoteMessageData(List<MessageItem> messages, boolean noMoreData) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.messages=messages;
        this.noMoreData = noMoreData;
    }

    public final List<MessageItem> getMessages() {
        return this.messages;
    }

    public final boolean isNoMoreData() {
        return this.noMoreData;
    }

    /**
     * The output is labelled IMMessageRemoteData, not with the class name.
     */
    public String toString() {
        return "IMMessageRemoteData(messages=" + this.messages + ", noMoreData=" + this.noMoreData + ")";
    }

    /**
     * Computes list hash * 31 plus 1 when noMoreData is true, or plus 0 when it is false. For
     * example, an empty list (hash 1) with noMoreData true gives 1 * 31 + 1 = 32.
     */
    public int hashCode() {
        List<MessageItem> list = this.messages;
        int result = (list != null ? list.hashCode() : 0) * 31;
        boolean flag = this.noMoreData;
        int flagHash = flag ? 1 : 0;
        if (flag) {
            flagHash = 1;
        }

        return result + flagHash;
    }

    /**
     * Equal when both lists are equal element by element and the noMoreData flags match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemoteMessageData) {
                RemoteMessageData data = (RemoteMessageData)other;
                if (Intrinsics.areEqual(this.messages, data.messages) && this.noMoreData == data.noMoreData) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
