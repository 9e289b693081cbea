// Stand-in for the NetEase NIM SDK (not served): direction of a history query from its anchor message.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
