// Stand-in for the NetEase NIM SDK (not served): send state of a message.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK's enum also has draft, read and unread.
 */
public enum MsgStatusEnum {
    sending, success, fail
}
