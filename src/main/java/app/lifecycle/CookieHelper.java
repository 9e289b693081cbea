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

    public static boolean isCurrentUser(String str) {
        return TextUtils.equals(str, PreferenceStore.get("zawa_config").getString("user_id"));
    }

    /**
     * 清空用户Cookie
     */
    public static void clearCookies() {
        CookieSyncManager.createInstance(AppContextHolder.getContext());
        CookieManager instance = CookieManager.getInstance();
        if (instance != null) {
            instance.setAcceptCookie(true);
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
                String domain = Uri.parse(WebNetworkApi.getInstance().getCurrentBaseUrl()).getHost();
                //用户ID
                instance.setCookie(domain, "userId=" + PreferenceStore.get("zawa_config").getString("user_id") + ";path=/;domain=" + domain);
                //用户Token
                instance.setCookie(domain, "userToken=" + UserSession.getUserToken() + ";path=/;domain=" + domain);
                String s = domain;
                String str = "os=android;path=/;domain=" + s;
                instance.setCookie(
                        s,
                        str
                );
                String s2 = domain;
                String str2 = "vc=10110;path=/;domain=" + s2;
                instance.setCookie(
                        s2,
                        str2
                );
                String s3 = domain;
                String str3 = "vn=1.1.10;path=/;domain=" + s3;
                instance.setCookie(
                        s3,
                        str3
                );
                String s4 = domain;
                instance.setCookie(s4, "pkg=zawa;path=/;domain=" + s4);
                String s5 = domain;
                String str4 = "os=android;path=/;domain=" + s5;
                instance.setCookie(s5, str4);
                String s6 = domain;
                String str5 = "lang=en;path=/;domain=" + s6;
                instance.setCookie(
                        s6,
                        str5
                );
                CookieSyncManager.getInstance().sync();
            }
        } catch (Throwable unused) {
        }
    }
}
