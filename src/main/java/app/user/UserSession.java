/*
 * Stores the signed-in user's id and encrypted token in a preference store and reads the token
 * back. On sign-out it clears the stored values along with WebView cookies.
 */
package app.user;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.global.repository.user.data.UserInfo;

import app.core.AppContextHolder;
import app.core.Crypt;
import app.core.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class UserSession {
    public static final void saveUser(@NotNull UserInfo userInfo) {
        PreferenceStore.get("zawa_config").putString("user_id",userInfo.getUserId());
        PreferenceStore.get("zawa_config").putString("user_token", Crypt.encrypt("", userInfo.getUserToken()));

    }

    public static final void clearSession() {
        // Fields are set to empty strings rather than removed, and the cookies below are cleared
        // whether or not an id was stored.
        if(null != PreferenceStore.get("zawa_config").getString("user_id")) {
            PreferenceStore.get("zawa_config").putString("user_id", "");
            PreferenceStore.get("zawa_config").putString("user_token", "");
            PreferenceStore.get("zawa_config").putString("yx_token", "");
        }

        clearCookies();
    }

    // Falls back to the stored value when it cannot be decrypted.
    @NotNull
    public static final String getUserToken() {
        String token = PreferenceStore.get("zawa_config").getString("user_token");
        String decryptedToken = Crypt.decrypt("", token);
        if(!TextUtils.isEmpty(decryptedToken)) {
            return decryptedToken;
        }
        return token;
    }

    public static final void clearCookies(){
        // Creating the sync manager first lets the getInstance call below return an instance
        // instead of failing.
        CookieSyncManager.createInstance(AppContextHolder.getContext());

        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);

            // Passing null asks for no callback about the result of the removal.
            cookieManager.removeSessionCookies(null);

            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
