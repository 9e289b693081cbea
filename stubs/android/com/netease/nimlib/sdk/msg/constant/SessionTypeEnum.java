// Stand-in for the NetEase NIM SDK (not served): session type (the stub server has P2P sessions only).
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK's enum also has Team and further session types.
 */
public enum SessionTypeEnum {
    None, P2P
}
