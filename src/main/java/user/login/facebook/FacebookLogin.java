/*
 * Runs a Facebook login and turns the outcome into one of three listener calls. The constructor
 * registers a callback with the shared LoginManager through its own CallbackManager. The host must
 * pass activity results to getCallbackManager() for that callback to fire. On success, the access
 * token drives an asynchronous Graph "me" request. That request's JSON, plus the current Profile
 * picture, is packed into a FacebookUserInfo. Cancel and error go straight to the listener. Any
 * callback that arrives while no listener is set is dropped.
 */
package user.login.facebook;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class FacebookLogin {

    /**
     * Read by each callback at the moment it fires, so the listener can be set or replaced after
     * the constructor has run.
     */
    public FacebookLoginListener listener;
    public CallbackManager callbackManager;
    public LoginManager loginManager;

    /**
     * The permission list passed to every login call; it is empty and cannot be modified.
     */
    public final List<String> permissions = CollectionsKt.emptyList();

    public FacebookLogin(Context context) {
        callbackManager = CallbackManager.Factory.create();

        loginManager = LoginManager.getInstance();

        // Callbacks are wired once here, so one instance can serve repeated login calls.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onCancel() {
                if (listener != null) {
                    FacebookLoginListener facebookLoginListener = listener;
                    facebookLoginListener.onLoginCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (listener != null) {
                    FacebookLoginListener facebookLoginListener = listener;
                    // Only the exception's message is forwarded, and it may be null.
                    facebookLoginListener.onLoginError(error.getMessage());
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success does not reach the listener yet; it is reported only after the profile
                // request completes.
                AccessToken token = loginResult.getAccessToken();
                requestProfile(token);
            }
        });
    }

    public final void setListener(FacebookLoginListener listener) {
        this.listener = listener;
    }

    public final CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public final void requestProfile(AccessToken accessToken) {
        // The callback captures accessToken so its token string can be attached to the result.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public final void onCompleted(JSONObject result, GraphResponse response) {
                // When the response carries no JSON object, the listener is not called at all,
                // neither for success nor for error.
                if (result != null) {
                    // optString and optInt return an empty string and 0 for missing keys, so
                    // absent fields arrive as "" or 0, not null.
                    String id = result.optString("id");
                    String name = result.optString("name");
                    int gender = result.optInt("gender");
                    int age = result.optInt("age");
                    String email = result.optString("email");
                    Profile profile = Profile.getCurrentProfile();
                    // The avatar comes from the SDK's current Profile rather than the JSON, as a
                    // 150×150 picture uri; with no current profile it is null.
                    String avatar = profile != null ? String.valueOf(profile.getProfilePictureUri(150, 150)) : null;
                    String local = result.optString("locale");
                    if (listener != null) {
                        FacebookLoginListener facebookLoginListener = listener;
                        String token = accessToken.getToken();
                        // No login type is passed here; FacebookUserInfo fixes it at 2.
                        facebookLoginListener.onLoginSuccess(new FacebookUserInfo(id, token, name, gender, age, email, avatar, local));
                    }
                }
            }
        });

        // The "fields" parameter selects which user properties the Graph API returns in the JSON
        // handled above.
        Bundle parameters = new Bundle();
        // 请求的用户字段
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range," +
                "first_name,last_name");
        request.setParameters(parameters);
        // Returns immediately; onCompleted runs later when the response arrives.
        request.executeAsync();
    }

    public final void login(Fragment fragment) {
        // Logging out first means each login starts with no current session instead of reusing the
        // previous token.
        loginManager.logOut();
        loginManager.logInWithReadPermissions(fragment, permissions);
    }

    public interface FacebookLoginListener {
        void onLoginSuccess(FacebookUserInfo fbUserInfo);

        void onLoginError(String msg);

        void onLoginCancel();
    }
}
