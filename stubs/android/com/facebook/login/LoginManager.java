// Stand-in for the Facebook SDK's LoginManager: signs in a fixed test account locally, no network, no activity.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/*
 * logInWithReadPermissions completes on the main thread through the callback last registered (whatever the
 * CallbackManager): onSuccess with the test
 * account (id TEST_USER_ID, token TEST_TOKEN), which also becomes Profile.getCurrentProfile(). A test may make the next
 * login cancel or fail with setNextLoginForTest; the app never calls it.
 */
public final class LoginManager {
    public static final String TEST_USER_ID = "fb-test-user";
    public static final String TEST_TOKEN = "fb-test-token";
    public static final String TEST_NAME = "Test User";

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    private static boolean cancelNext;
    private static String failNext;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The test account as the Graph API's "me" answers it (gender as a number: 1 male, 2 female). */
    public static JSONObject testAccount() {
        try {
            return new JSONObject().put("id", TEST_USER_ID).put("name", TEST_NAME).put("gender", 1)
                    .put("email", "fb-test-user@example.com").put("locale", "en_US");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tests only: the next login ends with onCancel (cancel = true) or onError(errorMessage) (errorMessage != null). */
    public static synchronized void setNextLoginForTest(boolean cancel, String errorMessage) {
        cancelNext = cancel;
        failNext = errorMessage;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Only the profile is cleared; the SDK also clears the current access token.
     */
    public void logOut() {
        Profile.setCurrentProfile(null);
    }

    /**
     * Fragment and permissions are ignored; the SDK opens a sign-in screen asking for them.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn();
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn();
    }

    private void logIn() {
        final boolean cancel;
        final String error;
        synchronized (LoginManager.class) {
            cancel = cancelNext;
            error = failNext;
            cancelNext = false;
            failNext = null;
        }
        final FacebookCallback<LoginResult> callback = this.callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (cancel) {
                callback.onCancel();
            } else if (error != null) {
                callback.onError(new FacebookException(error));
            } else {
                Profile.setCurrentProfile(new Profile(TEST_USER_ID, TEST_NAME));
                callback.onSuccess(new LoginResult(new AccessToken(TEST_TOKEN, TEST_USER_ID)));
            }
        });
    }
}
