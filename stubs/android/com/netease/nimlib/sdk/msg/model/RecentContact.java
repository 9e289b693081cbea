// Stand-in for the NetEase NIM SDK (not served): one session of the recent-contacts list: a snapshot taken when it is queried or observed.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A class here; in the SDK, RecentContact is an interface.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final long time;
    private final String recentMessageId;
    private final int unreadCount;
    private MsgStatusEnum msgStatus;

    public RecentContact(String contactId, SessionTypeEnum sessionType, String content, long time,
                         String recentMessageId, int unreadCount, MsgStatusEnum msgStatus) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.content = content;
        this.time = time;
        this.recentMessageId = recentMessageId;
        this.unreadCount = unreadCount;
        this.msgStatus = msgStatus;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** Text of the latest message, or "[image]" / "[custom]" for the other types. */
    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }
}
