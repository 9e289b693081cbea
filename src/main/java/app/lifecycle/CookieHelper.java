package app.lifecycle;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.core.AppContextHolder;
import app.core.PreferenceStore;
import app.user.UserSession;

public final class CookieHelper {
    public static final CookieHelper INSTANCE = new CookieHelper();

    public final boolean isCurrentUser(String str) {
        return TextUtils.equals(str, PreferenceStore.Companion.of("zawa_config").getString("user_id"));
    }

    /**
     * 清空用户Cookie
     */
    public final void clearCookies() {
        CookieSyncManager.createInstance(AppContextHolder.Companion.getApplicationContext());
        CookieManager instance = CookieManager.getInstance();
        if (instance != null) {
            instance.setAcceptCookie(true);
            instance.removeSessionCookies(null);
            instance.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    public final void setCookies() {
        try {
            CookieSyncManager.createInstance(AppContextHolder.Companion.getApplicationContext());
            CookieManager instance = CookieManager.getInstance();
            if (instance != null) {
                instance.setAcceptCookie(true);
                //用户ID
                instance.setCookie("m.webapp.example", "userId=" + PreferenceStore.Companion.of("zawa_config").getString("user_id") + ";path=/;domain=m.webapp.example");
                //用户Token
                instance.setCookie("m.webapp.example", "userToken=" + UserSession.INSTANCE.getUserToken() + ";path=/;domain=m.webapp.example");
                String s = "m.webapp.example";
                String str = "os=android;path=/;domain=" + s;
                instance.setCookie(
                        s,
                        str
                );
                String s2 = "m.webapp.example";
                String str2 = "vc=10110;path=/;domain=" + s2;
                instance.setCookie(
                        s2,
                        str2
                );
                String s3 = "m.webapp.example";
                String str3 = "vn=1.1.10;path=/;domain=" + s3;
                instance.setCookie(
                        s3,
                        str3
                );
                String s4 = "m.webapp.example";
                instance.setCookie(s4, "pkg=zawa;path=/;domain=" + s4);
                String s5 = "m.webapp.example";
                String str4 = "os=android;path=/;domain=" + s5;
                instance.setCookie(s5, str4);
                String s6 = "m.webapp.example";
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
