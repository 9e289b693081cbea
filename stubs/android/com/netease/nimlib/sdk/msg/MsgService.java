// Stand-in for the NetEase NIM SDK (not served): message service: send, history, recent contacts and unread counts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** setChattingAccount: every session is being read (no unread counting). */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** setChattingAccount: no session is being read. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Messages of the anchor's session older (QUERY_OLD) or newer than the anchor; asc false = newest first. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** Server history older than the anchor, newest first. */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    void updateIMMessageStatus(IMMessage message);

    void updateIMMessage(IMMessage message);

    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    /** Newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts(int limit);

    void deleteRecentContact(RecentContact recent);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** The session on screen (its incoming messages are read at once), MSG_CHATTING_ACCOUNT_ALL or _NONE. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Parser for the attachments of custom messages. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
