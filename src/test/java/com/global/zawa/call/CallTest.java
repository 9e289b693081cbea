/*
 * Robolectric tests drive the app's video-call screens while the test itself plays the remote
 * anchor, posting signalling and channel requests straight to the stub server. Each test first
 * calls login, which creates a fresh server user, hands its headers to the app's network client,
 * fills ShareViewModel and logs into RTM. A call screen is then opened through start, which takes
 * the next started intent and builds that activity. The anchor acts through anchor() and is
 * observed through events(), which polls rtm/poll. Every controller built by start is recorded in
 * started so tearDown can destroy it.
 */
package com.global.zawa.call;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.AppTest;
import com.global.zawa.MainViewModel;
import com.global.zawa.R;
import com.global.zawa.call.ui.VideoCallInActivity;
import com.global.zawa.call.ui.VideoCallOutActivity;
import com.global.zawa.call.ui.fragment.ReportUserFragment;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.utils.VideoCallKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ActivityTracker;
import app.core.PreferenceStore;
import app.network2.MainNetworkApi;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video calls against the stub server: the other side (seed anchor 10001, 30 coins a minute) answers, invites and joins
 * the channel over HTTP, as its own app would.
 */
public class CallTest extends AppTest {
    /**
     * Used both as the anchor's user id and as its uid when it joins a channel.
     */
    private static final String ANCHOR = "10001";
    /**
     * One client shared by every request the test sends itself.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Static counter appended to each login id next to nanoTime, so two logins never share an id
     * even if the clock repeats.
     */
    private static int serial;

    private Application app;
    private ShareViewModel share;
    private String userId, token;
    /**
     * Filled only by start; tearDown walks it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The application is cast to BaseApplication to serve as the ViewModelStoreOwner, so
        // ShareViewModel comes from the application's store and is not a fresh standalone
        // instance.
        share = new ViewModelProvider((app.base.core.BaseApplication) app,
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(ShareViewModel.class);
        // Granted before any screen opens, so the call screens find camera and microphone access
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The call screens end as Android ends finished activities (leaving the channel, forgetting the invitations). */
    @After
    public void tearDown() {
        // Each controller is moved through pause, stop and destroy in that order, as the lifecycle
        // requires.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    @Test
    public void outgoingCallAcceptedShowsVideoBillsAndHangsUp() throws IOException {
        // A VIP caller starts with 100 coins, as the balance checks below work out.
        login(true);
        VideoCallOutActivity out = callAnchor();
        // The anchor's invitation event carries the caller's profile as a JSON string in content.
        JsonObject invitation = anchorEvent("invited");
        assertNotNull(new Gson().fromJson(invitation.get("content").getAsString(), UserInfo.class).getNickname());
        // Accepting by invitation id should move the call screen's nav graph to the on_call
        // destination.
        anchor("rtm/answer", "id", invitation.get("id").getAsString(), "accept", true);
        assertTrue(waitFor(() -> destination(out) == R.id.on_call, 10_000));
        // Once the anchor joins with its own uid, exactly one remote video view is expected in the
        // container.
        anchor("rtc/join", "channel", invitation.get("channel").getAsString(), "uid", ANCHOR);
        FrameLayout remote = out.findViewById(R.id.remote_video_container);
        assertTrue(waitFor(() -> remote.getChildCount() == 1, 10_000));
        assertEquals(View.VISIBLE, out.findViewById(R.id.local_video_container).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.iv_background).getVisibility());

        // Built and shown over the running call to check that its report action closes it.
        ReportUserFragment report = new ReportUserFragment();   // report sheet over the call
        report.show(out.getSupportFragmentManager(), "report");
        // Draining the main looper runs the posted fragment transaction so the dialog exists
        // before its view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        report.getDialog().findViewById(R.id.tv_report).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(report.isAdded());

        out.findViewById(R.id.iv_end).performClick();
        assertTrue(waitFor(out::isFinishing, 10_000));
        // Worked figure: 100 starting coins minus 30 for one minute leaves 70.
        assertEquals(70, balance());   // one started minute billed by rtc/destroyChannel
        // The app's cached user must reach the same 70, not just the server.
        assertEquals(70, share.getUserInfoLiveData().getValue().getGoldenCoin());
    }

    @Test
    public void outgoingCallRefusedOrUnansweredEnds() throws IOException {
        login(true);
        VideoCallOutActivity refused = callAnchor();
        // A refusal from the anchor alone must finish the call-out screen.
        anchor("rtm/answer", "id", anchorEvent("invited").get("id").getAsString(), "accept", false);
        assertTrue(waitFor(refused::isFinishing, 10_000));

        VideoCallOutActivity unanswered = callAnchor();
        // Advancing the main looper by 40 simulated seconds lets the unanswered call time out
        // without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(app.getString(R.string.call_no_response), ShadowToast.getTextOfLatestToast());
        assertTrue(unanswered.isFinishing());
        // The timeout must also tell the anchor, as a canceled event.
        assertTrue(waitFor(() -> events(ANCHOR).stream().anyMatch(e -> "canceled".equals(e.get("type").getAsString())), 5_000));
    }

    @Test
    public void nonVipCallGoesToVipPage() throws IOException {
        // Non-VIP user, so the call should be turned into a VIP purchase.
        login(false);
        // A bare fragment added to a plain FragmentActivity gives startVideoCall an attached
        // fragment to start from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        VideoCallKt.startVideoCall(fragment, share, anchorInfo(), "home_video");
        Intent payment = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("vip", payment.getStringExtra("name"));
        assertEquals("home_video", payment.getStringExtra("from"));
        // No event from this user reached the anchor, so no invitation went out.
        assertTrue(events(ANCHOR).stream().noneMatch(e -> userId.equals(e.get("from").getAsString())));
    }

    @Test
    public void incomingCallAcceptedUntilTheCallerLeaves() throws IOException {
        login(true);
        // The channel name carries the user id, so each run gets its own channel.
        VideoCallInActivity in = invited("ch-in-" + userId);
        // The name shown comes from the anchor profile sent as the invitation's content.
        assertEquals("Lina", ((android.widget.TextView) in.findViewById(R.id.tv_name)).getText().toString());
        in.findViewById(R.id.iv_accept).performClick();
        assertTrue(waitFor(() -> destination(in) == R.id.on_call, 10_000));
        // Accepting must send an accepted event to the anchor before the video begins.
        assertTrue(events(ANCHOR).stream().anyMatch(e -> "accepted".equals(e.get("type").getAsString())));

        anchor("rtc/join", "channel", "ch-in-" + userId, "uid", ANCHOR);
        FrameLayout remote = in.findViewById(R.id.remote_video_container);
        assertTrue(waitFor(() -> remote.getChildCount() == 1, 10_000));
        // The caller leaving the channel is what ends the call on this side.
        anchor("rtc/leave", "channel", "ch-in-" + userId, "uid", ANCHOR);
        assertTrue(waitFor(in::isFinishing, 10_000));
        // Same one-minute charge as the outgoing call: 100 minus 30.
        assertEquals(70, balance());
    }

    @Test
    public void incomingCallDeclinedOrCanceled() throws IOException {
        login(true);
        VideoCallInActivity declined = invited("ch-no-" + userId);
        // Declining finishes the screen at once, so no wait is needed before the check.
        declined.findViewById(R.id.iv_hangup).performClick();
        assertTrue(declined.isFinishing());
        assertTrue(waitFor(() -> events(ANCHOR).stream().anyMatch(e -> "refused".equals(e.get("type").getAsString())), 5_000));

        VideoCallInActivity canceled = invited("ch-cancel-" + userId);
        // The invitation id is found among the user's own events by its channel name, since cancel
        // needs the id.
        JsonObject invitation = events(userId).stream().filter(e -> "ch-cancel-".concat(userId).equals(e.get("channel").getAsString()))
                .findFirst().get();
        anchor("rtm/cancel", "id", invitation.get("id").getAsString());
        assertTrue(waitFor(canceled::isFinishing, 10_000));
    }

    @Test
    public void invitationInTheBackgroundWaitsForTheNextScreen() throws IOException {
        login(true);
        // With the app marked as in the background, the invitation must be kept as a pending
        // bundle instead of opening a screen.
        ActivityTracker.Companion.getInstance().setInBackground(true);
        anchor("rtm/invite", "from", ANCHOR, "to", userId, "channel", "ch-later-" + userId, "content", "");
        assertTrue(waitFor(() -> RtmManager.Companion.getInstance().getPendingCallBundle() != null, 10_000));
        // Nothing was started while in the background.
        assertNull(shadowOf(app).getNextStartedActivity());
        Robolectric.buildActivity(FragmentActivity.class).setup();   // the user comes back to the app
        VideoCallInActivity in = start(VideoCallInActivity.class);
        // The incoming screen built from the pending bundle shows the anchor as the other party.
        assertEquals(ANCHOR, in.getCallViewModel().getToUser().getUserId());
        // Opening the screen consumes the pending bundle.
        assertNull(RtmManager.Companion.getInstance().getPendingCallBundle());
    }

    @Test
    public void strategyCallSendsNonVipToVipPageOrRefusesItselfAfterAMinute() throws IOException {
        login(false);
        // A strategy call opens the incoming-call screen without any server invitation.
        new MainViewModel().startStrategyCall(anchorInfo());
        VideoCallInActivity accepted = start(VideoCallInActivity.class);
        // Accepting as non-VIP leads to the VIP page and closes the call screen.
        accepted.findViewById(R.id.iv_accept).performClick();
        Intent payment = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("vip", payment.getStringExtra("name"));
        assertTrue(accepted.isFinishing());

        new MainViewModel().startStrategyCall(anchorInfo());
        VideoCallInActivity ignored = start(VideoCallInActivity.class);
        // At 59 seconds the screen is still open; one more second makes 60 and it finishes by
        // itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(ignored.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ignored.isFinishing());
    }

    @Test
    public void callWithoutCoinsForAMinuteEndsAndOpensCoinPage() throws IOException {
        login(true);
        for (int i = 0; i < 3; i++) {   // calls made elsewhere leave 10 coins; the app still holds 100
            String channel = "spent-" + i + "-" + userId;
            // Each create and normal destroy bills one minute: 100 minus 3 × 30 leaves 10, fewer
            // than the 30 a minute needs.
            call("POST", "rtc/createChannel", new Gson().toJson(json("callUserId", userId, "callAgoraUid", "1",
                    "answerUserId", ANCHOR, "answerAgoraUid", ANCHOR, "channelName", channel)));
            call("POST", "rtc/destroyChannel", new Gson().toJson(json("channelName", channel, "reason", "normal")));
        }
        assertEquals(10, balance());
        VideoCallOutActivity out = callAnchor();
        JsonObject invitation = anchorEvent("invited");
        anchor("rtm/answer", "id", invitation.get("id").getAsString(), "accept", true);
        anchor("rtc/join", "channel", invitation.get("channel").getAsString(), "uid", ANCHOR);
        // The call still starts, but with 10 coins it must end on its own.
        assertTrue(waitFor(out::isFinishing, 15_000));
        Intent payment = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // A shortage of coins opens the gold page, not the VIP page.
        assertEquals("gold", payment.getStringExtra("name"));
    }

    // ---- helpers

    /** A new user at the server and in the app (headers, ShareViewModel, RTM); vip: a VIP week bought and verified. */
    private void login(boolean vip) throws IOException {
        // Cleared first so user/login goes out without the previous test's headers.
        token = null;
        // nanoTime plus serial make a new account for every login.
        JsonObject user = call("POST", "user/login", "{\"loginUserId\":\"fb-call-" + System.nanoTime() + "-" + (++serial)
                + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"Caller\"}");
        userId = user.get("userId").getAsString();
        token = user.get("userToken").getAsString();
        if (vip) {
            // Ordering and then verifying the VIP week product makes the account VIP before the
            // app sees it.
            String order = call("POST", "payment/order", "{\"payPlatform\":2,\"productId\":\"zawa_vip_week\"}").get("orderId").getAsString();
            call("POST", "payment/verify", "{\"orderId\":\"" + order + "\",\"purchaseToken\":\"token-" + order + "\"}");
        }
        PreferenceStore.get("zawa_config").putString("user_id", userId);
        MainNetworkApi.getInstance().setUser(userId, token);
        // The app's shared user is loaded from the server, so its coin count starts equal to the
        // server's.
        share.getUserInfoLiveData().setValue(new Gson().fromJson(call("GET", "user/detail?userId=" + userId, null), UserInfo.class));
        AtomicBoolean online = new AtomicBoolean();
        String rtmToken = call("GET", "agora/token?tokenType=2&channelName=", null).get("token").getAsString();
        // A failure leaves online false, so the wait below fails after five seconds.
        RtmManager.Companion.getInstance().login(rtmToken, userId, new io.agora.rtm.ResultCallback<Void>() {
            @Override public void onSuccess(Void v) { online.set(true); }
            @Override public void onFailure(io.agora.rtm.ErrorInfo e) { }
        });
        assertTrue(waitFor(online::get, 5_000));
    }

    /**
     * The anchor's profile as the server returns it, used as the call target.
     */
    private UserInfo anchorInfo() throws IOException {
        return new Gson().fromJson(call("GET", "user/detail?userId=" + ANCHOR, null), UserInfo.class);
    }

    /** Calls the anchor from a screen of the app, as the home list does; answers the call-out screen. */
    private VideoCallOutActivity callAnchor() throws IOException {
        // Same host-fragment setup as the non-VIP test, here for a VIP user whose call opens
        // VideoCallOutActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        VideoCallKt.startVideoCall(fragment, share, anchorInfo(), "home_video");
        return start(VideoCallOutActivity.class);
    }

    /** The anchor invites the user to channel; answers the incoming-call screen the invitation opened. */
    private VideoCallInActivity invited(String channel) throws IOException {
        // content is the anchor's detail JSON, which the incoming screen reads for the caller's
        // name.
        anchor("rtm/invite", "from", ANCHOR, "to", userId, "channel", channel,
                "content", call("GET", "user/detail?userId=" + ANCHOR, null).toString());
        return start(VideoCallInActivity.class);
    }

    /** Builds the activity of the next started intent of cls (waiting for it). */
    private <T extends Activity> T start(Class<T> cls) {
        // One-element array, because the lambda cannot assign a local; each poll takes an intent
        // off the shadow's queue.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000));
        // Fails if some other activity was started next.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next[0]).setup();
        // Recorded so tearDown destroys it.
        started.add(controller);
        return controller.get();
    }

    private static int destination(FragmentActivity activity) {
        // The id of the current destination in the call screens' nav graph.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.call_nav_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    private long balance() throws IOException {
        // The server's count, which tests compare with the app's cached one.
        return call("GET", "user/balance", null).get("goldenCoin").getAsLong();
    }

    /** The newest event of type for the anchor about this user's invitation (waiting for it). */
    private JsonObject anchorEvent(String type) {
        JsonObject[] found = new JsonObject[1];
        // Only events of the type sent by this user count; reduce((a, b) -> b) keeps the last
        // match in poll order.
        assertTrue(waitFor(() -> (found[0] = events(ANCHOR).stream().filter(e -> type.equals(e.get("type").getAsString())
                && userId.equals(e.get("from").getAsString())).reduce((a, b) -> b).orElse(null)) != null, 5_000));
        return found[0];
    }

    /** The call-signalling events of uid so far. */
    private List<JsonObject> events(String uid) {
        List<JsonObject> list = new ArrayList<>();
        try {
            // since=0 asks for all events; the IOException becomes an AssertionError so lambdas
            // passed to waitFor can call this.
            data(server.url() + "rtm/poll?uid=" + uid + "&since=0").getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return list;
    }

    /** What the anchor's app sends (call signalling needs no user headers). */
    private void anchor(String path, Object... kv) throws IOException {
        // Passing false to post sends no user headers.
        post(path, new Gson().toJson(json(kv)), false);
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        // Keys and values alternate; Booleans stay JSON booleans, anything else is stringified, so
        // an odd argument count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Boolean) o.addProperty((String) kv[i], (Boolean) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    private JsonObject call(String method, String path, String body) throws IOException {
        // GET goes through data, anything else through post with user headers; the reply's data
        // must be an object.
        JsonElement data = method.equals("GET") ? data(server.url() + path) : post(path, body, true);
        return data.getAsJsonObject();
    }

    private JsonElement post(String path, String body, boolean asUser) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path).post(RequestBody.create(body, MediaType.get("application/json")));
        // Headers are added only when asked for and a token exists, which keeps user/login free of
        // them.
        return send(asUser && token != null ? request.header("userId", userId).header("userToken", token) : request);
    }

    private JsonElement data(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        return send(token != null ? request.header("userId", userId).header("userToken", token) : request);
    }

    private static JsonElement send(Request.Builder request) throws IOException {
        // The reply is parsed and head.status must be 0; otherwise the assertion fails with the
        // whole reply as its message.
        JsonObject reply = new Gson().fromJson(HTTP.newCall(request.build()).execute().body().string(), JsonObject.class);
        assertEquals(reply.toString(), 0, reply.getAsJsonObject("head").get("status").getAsInt());
        return reply.get("data");
    }
}
