// Stand-in for the NetEase NIM SDK (not served): IM connection status as NIMClient.getStatus() reports it.
package com.netease.nimlib.sdk;

/**
 * The SDK's StatusCode has more states, such as NET_BROKEN and KICKOUT.
 */
public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED
}
