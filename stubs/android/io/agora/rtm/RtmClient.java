// Stand-in for Agora RTM (not served): a signalling client that logs in and polls for invitation events at the stub server.
package io.agora.rtm;

import android.content.Context;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.agora.StubHttp;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import static io.agora.rtm.RtmStatusCode.ConnectionChangeReason.*;
import static io.agora.rtm.RtmStatusCode.ConnectionState.*;

/**
 * login: POST rtm/login {uid, token} (the token of agora/token tokenType 2), then GET rtm/poll?uid&since every 500 ms
 * until logout. All requests and all callbacks run in order on one background thread of this client.
 */
public class RtmClient {
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rtm-stand-in");
        t.setDaemon(true);
        return t;
    });
    volatile String uid;      // the logged-in userId, null when logged out
    private long since;       // server time of the last event seen (worker thread only)
    private ScheduledFuture<?> poll;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    /**
     * The context and appId are ignored in this stub, unlike the SDK, which uses the App ID to
     * reach Agora's service.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /** Logging in again with the same user keeps the session; with another user it starts a new one. */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        long start = System.currentTimeMillis();
        worker.execute(() -> {
            state(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGE_REASON_LOGIN);
            try {
                StubHttp.post("rtm/login", StubHttp.obj("uid", userId, "token", token));
            } catch (StubHttp.Failure f) {
                state(uid == null ? CONNECTION_STATE_DISCONNECTED : CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_FAILURE);
                if (callback != null) callback.onFailure(new ErrorInfo(f.code, f.getMessage()));
                return;
            }
            if (!userId.equals(uid)) {
                callManager.clear();
                uid = userId;
                since = start;   // invitations sent from now on; older ones went to no one (the user was not online)
            }
            if (poll == null) poll = worker.scheduleWithFixedDelay(this::poll, 0, 500, TimeUnit.MILLISECONDS);
            state(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        worker.execute(() -> {
            stop();
            if (callback != null) callback.onSuccess(null);
        });
    }

    /** Logs out and ends the client's thread. */
    public void release() {
        worker.execute(this::stop);
        worker.shutdown();
    }

    private void stop() {
        if (poll != null) poll.cancel(false);
        poll = null;
        boolean was = uid != null;
        uid = null;
        callManager.clear();
        if (was) state(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
    }

    private void poll() {
        String me = uid;
        if (me == null) return;
        try {
            for (JsonElement e : StubHttp.get("rtm/poll", "uid", me, "since", String.valueOf(since)).getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject();
                since = Math.max(since, event.get("time").getAsLong());
                callManager.onEvent(me, event);
            }
        } catch (StubHttp.Failure f) {
            // server not reachable this time: the next poll asks again from the same point
        } catch (RuntimeException e) {
            e.printStackTrace();   // keep polling (an exception would end the scheduled task)
        }
    }

    private void state(int state, int reason) {
        if (listener != null) listener.onConnectionStateChanged(state, reason);
    }
}
