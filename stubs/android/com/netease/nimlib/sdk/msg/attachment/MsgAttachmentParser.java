// Stand-in for the NetEase NIM SDK (not served): parser of custom-message attachments (the app's CustomAttachParser).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
