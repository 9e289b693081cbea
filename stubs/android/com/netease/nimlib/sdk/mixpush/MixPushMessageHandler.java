// Stand-in for the NetEase NIM SDK (not served): third-party push handler interface (implemented by the app's DefaultMixPushHandler).
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int type);
}
