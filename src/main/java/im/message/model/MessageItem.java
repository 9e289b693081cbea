/*
 * Mutable list entry pairing one IMMessage with display state: a showTime flag, an isNewMessage
 * flag, a progress value, an unsupported flag and a position. Callers can supply every argument,
 * or use the mask constructor to fall back to defaults. equals and hashCode cover all six fields,
 * so changing any field of an item already stored in a hash-based collection changes its hash.
 */
package im.message.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageItem {

    public IMMessage message;

    public boolean showTime;

    public boolean isNewMessage;

    public int progress;

    public boolean unsupported;

    public int position;

    /**
     * imMessage must be non-null; the other arguments are stored as given.
     */
    public MessageItem(IMMessage imMessage, boolean showTime, boolean isNewMessage, int progress, boolean unsupported, int position) {
        super();
        Intrinsics.checkNotNullParameter(imMessage, "imMessage");
        this.message = imMessage;
        this.showTime = showTime;
        this.isNewMessage = isNewMessage;
        this.progress = progress;
        this.unsupported = unsupported;
        this.position = position;
    }

    // mask 中置位的参数使用默认值
    public MessageItem(IMMessage imMessage, boolean showTime, boolean isNewMessage, int progress, boolean unsupported, int position, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument: 2 gives showTime false, 4 gives isNewMessage
        // false, 8 gives progress 0, 16 gives unsupported false, and 32 gives position -1. For
        // example, mask 40 (8 | 32) yields progress 0 and position -1 and keeps the other
        // arguments. No bit affects imMessage.
        this(imMessage,
                (mask & 2) != 0 ? false : showTime,
                (mask & 4) != 0 ? false : isNewMessage,
                (mask & 8) != 0 ? 0 : progress,
                (mask & 16) != 0 ? false : unsupported,
                (mask & 32) != 0 ? -1 : position);
    }

    public final IMMessage getMessage() {
        return this.message;
    }

    /**
     * Rejects null, reporting "<set-?>" as the parameter name.
     */
    public final void setMessage(IMMessage message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    /**
     * Alias of getMessage; setImMessage likewise delegates to setMessage, so both keep the
     * non-null check.
     */
    public final IMMessage getImMessage() {
        return this.message;
    }

    public final void setImMessage(IMMessage message) {
        setMessage(message);
    }

    public final boolean isShowTime() {
        return this.showTime;
    }

    public final void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public String toString() {
        return "IMsgItem(imMessage=" + this.message + ", showTime=" + this.showTime + ", isNewMessage=" + this.isNewMessage + ", progress=" + this.progress + ", unSupport=" + this.unsupported + ", position=" + this.position + ")";
    }

    /**
     * Combines fields in declaration order with multiplier 31, and each boolean adds 1 or 0. The
     * inner if blocks assign the same value again and change nothing. Worked example: with all
     * flags false, progress 0 and position -1, the result is messageHash * 31^5 - 1, with int
     * overflow wrapping.
     */
    public int hashCode() {
        IMMessage msg = this.message;
        int result = (msg != null ? msg.hashCode() : 0) * 31;
        boolean flag = this.showTime;
        int flagHash = flag ? 1 : 0;
        if (flag) {
            flagHash = 1;
        }

        int partial = (result + flagHash) * 31;
        flag = this.isNewMessage;
        flagHash = flag ? 1 : 0;
        if (flag) {
            flagHash = 1;
        }

        result = (((partial + flagHash) * 31 + this.progress) * 31);
        flag = this.unsupported;
        flagHash = flag ? 1 : 0;
        if (flag) {
            flagHash = 1;
        }

        return (result + flagHash) * 31 + this.position;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MessageItem) {
                MessageItem item = (MessageItem)other;
                // The message is compared with null-safe equals; the primitive fields are compared
                // with ==.
                if (Intrinsics.areEqual(message, item.message) && showTime == item.showTime && this.isNewMessage == item.isNewMessage && progress == item.progress && this.unsupported == item.unsupported && position == item.position) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
