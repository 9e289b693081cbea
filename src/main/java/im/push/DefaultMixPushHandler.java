/*
 * Mix-push message handler whose click and notification-cleanup hooks do nothing and return false
 * for every payload and type.
 */
package im.push;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

public final class DefaultMixPushHandler implements MixPushMessageHandler {
	
	@Override
	public boolean onNotificationClicked(Context context, Map < String, String > payload){

		return false;
	}

	@Override
	public boolean cleanMixPushNotifications(int type){

		return false;
	}
}
