/*
 * Writes and clears WebView cookies for the host of the web API's current base URL: the stored
 * user id, the session token and fixed client values. It also checks a user id against the stored
 * one.
 */
package app.lifecycle;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.core.AppContextHolder;
import app.core.PreferenceStore;
import app.network2.WebNetworkApi;
import app.user.UserSession;

public final class CookieHelper {
    public static final CookieHelper INSTANCE = new CookieHelper();

    public static boolean isCurrentUser(String userId) {
        // TextUtils.equals counts two nulls as equal, so a null id matches when no id is stored.
        return TextUtils.equals(userId, PreferenceStore.get("zawa_config").getString("user_id"));
    }

    /**
     * 清空用户Cookie
     */
    public static void clearCookies() {
        // createInstance must come before CookieSyncManager.getInstance, which the sync call below
        // needs.
        CookieSyncManager.createInstance(AppContextHolder.getContext());
        CookieManager instance = CookieManager.getInstance();
        if (instance != null) {
            instance.setAcceptCookie(true);
            // Session cookies are dropped first, then all cookies; null means no completion
            // callback is wanted.
            instance.removeSessionCookies(null);
            instance.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void setCookies() {
        try {
            CookieSyncManager.createInstance(AppContextHolder.getContext());
            CookieManager instance = CookieManager.getInstance();
            if (instance != null) {
                instance.setAcceptCookie(true);
                // Only the host of the base URL is used, so scheme, port and path do not affect
                // which cookies are set.
                String domain = Uri.parse(WebNetworkApi.getInstance().getCurrentBaseUrl()).getHost();
                //用户ID
                instance.setCookie(domain, "userId=" + PreferenceStore.get("zawa_config").getString("user_id") + ";path=/;domain=" + domain);
                //用户Token
                instance.setCookie(domain, "userToken=" + UserSession.getUserToken() + ";path=/;domain=" + domain);
                // The cookies from here on are fixed literal values that do not depend on the
                // signed-in user.
                instance.setCookie(domain, "os=android;path=/;domain=" + domain);
                instance.setCookie(domain, "vc=10110;path=/;domain=" + domain);
                instance.setCookie(domain, "vn=1.1.10;path=/;domain=" + domain);
                instance.setCookie(domain, "pkg=zawa;path=/;domain=" + domain);
                instance.setCookie(domain, "os=android;path=/;domain=" + domain);
                instance.setCookie(domain, "lang=en;path=/;domain=" + domain);
                // The catch below swallows any failure, so cookies may be left partly set without
                // notice.
                CookieSyncManager.getInstance().sync();
            }
        } catch (Throwable unused) {
        }
    }
}
