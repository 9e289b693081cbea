// Stand-in for the NetEase NIM SDK (not served): direction of a message as seen by the logged-in account.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
