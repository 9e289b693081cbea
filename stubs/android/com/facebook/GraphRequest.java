// Stand-in for the Facebook SDK's GraphRequest: the "me" request, answered locally with the test account's fields.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Answers on the main thread: the test account's fields (only those named in "fields", if given), or a null object
     * when the token is not the test account's.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null && LoginManager.TEST_TOKEN.equals(accessToken.getToken())) {
                me = LoginManager.testAccount();
                String fields = parameters.getString("fields");
                if (fields != null) {
                    List<String> wanted = Arrays.asList(fields.replace(" ", "").split(","));
                    JSONArray names = me.names();
                    for (int i = 0; names != null && i < names.length(); i++) {
                        // The id is removed too when fields omit it, though the Graph API always
                        // returns id.
                        if (!wanted.contains(names.optString(i))) me.remove(names.optString(i));
                    }
                }
            }
            if (callback != null) callback.onCompleted(me, new GraphResponse(me));
        });
    }
}
