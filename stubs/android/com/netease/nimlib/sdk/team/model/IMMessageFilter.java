// Stand-in for the NetEase NIM SDK (not served): message filter interface (implemented by the app's AllowAllMessageFilter).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
