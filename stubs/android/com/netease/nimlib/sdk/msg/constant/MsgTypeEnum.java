// Stand-in for the NetEase NIM SDK (not served): message type (the stub server knows text, image, custom).
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK's enum also has audio, video, file, location and tip.
 */
public enum MsgTypeEnum {
    text, image, custom, notification
}
