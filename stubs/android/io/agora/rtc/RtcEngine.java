// Stand-in for Agora RTC (io.agora.rtc:full-sdk is served, but needs its native libraries: no use on a JVM): a video engine whose channel membership goes through the stub server (rtc/join, rtc/leave, rtc/members); no media.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import io.agora.StubHttp;
import io.agora.rtc.video.VideoCanvas;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One engine at a time (create ... destroy). joinChannel: POST rtc/join {channel, uid} then onJoinChannelSuccess; while in
 * the channel GET rtc/members every 500 ms: a new member is reported as onUserJoined, and as its video starting
 * (onFirstRemoteVideoDecoded, onRemoteVideoStateChanged DECODING), a member gone as onUserOffline. leaveChannel: POST rtc/leave,
 * onLeaveChannel. Video, camera and audio calls are accepted and do nothing: renderer views are plain SurfaceViews.
 * Requests and handler calls run in order on the engine's own background thread.
 */
public class RtcEngine {
    private static RtcEngine instance;

    private volatile IRtcEngineEventHandler handler;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rtc-stand-in");
        t.setDaemon(true);
        return t;
    });
    private volatile String channel;                          // the channel asked for, null after leaveChannel
    // worker thread only:
    private String joined;
    private int uid, failures;
    private long joinedAt;
    private final Set<Integer> remote = new LinkedHashSet<>();
    private ScheduledFuture<?> poll;

    private RtcEngine(IRtcEngineEventHandler handler) {
        setHandler(handler);
    }

    private void setHandler(IRtcEngineEventHandler handler) {
        this.handler = handler != null ? handler : new IRtcEngineEventHandler() {};
    }

    /** Runs on the engine's thread; false once the engine is destroyed. */
    private boolean run(Runnable task) {
        try {
            worker.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    /** The engine; a second create before destroy gives the same engine, reporting to the new handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) instance = new RtcEngine(handler);
        else instance.setHandler(handler);
        return instance;
    }

    /** Leaves the channel (if any) and ends the engine's thread. */
    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leaveChannel();
        instance.worker.shutdown();
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** optionalUid 0: the engine picks one. Returns 0, or -1 when the name is empty or the engine is already in a channel. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (this) {
            // Both refusals give -1 here; Agora returns distinct negative error codes.
            if (channelName == null || channelName.isEmpty() || channel != null) return -1;
            channel = channelName;
        }
        int me = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        long asked = System.currentTimeMillis();
        boolean queued = run(() -> {
            try {
                JsonArray members = StubHttp.post("rtc/join", StubHttp.obj("channel", channelName, "uid", me)).getAsJsonArray();
                joined = channelName;
                uid = me;
                joinedAt = asked;
                failures = 0;
                handler.onJoinChannelSuccess(channelName, me, elapsed());
                update(members);
                if (!worker.isShutdown()) poll = worker.scheduleWithFixedDelay(this::poll, 500, 500, TimeUnit.MILLISECONDS);
            } catch (StubHttp.Failure f) {
                synchronized (this) {
                    if (channelName.equals(channel)) channel = null;
                }
                handler.onError(f.code);
            }
        });
        if (!queued) channel = null;
        return queued ? 0 : -1;
    }

    public int leaveChannel() {
        synchronized (this) {
            channel = null;
        }
        run(() -> {
            if (joined == null) return;
            if (poll != null) poll.cancel(false);
            poll = null;
            try {
                StubHttp.post("rtc/leave", StubHttp.obj("channel", joined, "uid", uid));
            } catch (StubHttp.Failure f) {
                // server not reached: the channel is left on this side anyway
            }
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            joined = null;
            remote.clear();
            handler.onLeaveChannel(stats);
        });
        return 0;
    }

    public int enableVideo() { return 0; }

    public int setupLocalVideo(VideoCanvas local) { return 0; }

    public int setupRemoteVideo(VideoCanvas remote) { return 0; }

    public int switchCamera() { return 0; }

    private void poll() {
        if (joined == null) return;
        try {
            update(StubHttp.get("rtc/members", "channel", joined).getAsJsonArray());
            failures = 0;
        } catch (StubHttp.Failure f) {
            if (++failures == 20) handler.onConnectionLost();   // about 10 s without the server
        } catch (RuntimeException e) {
            e.printStackTrace();   // keep polling (an exception would end the scheduled task)
        }
    }

    /** Reports the difference between the members the server lists and the remote users known so far. */
    private void update(JsonArray members) {
        Set<Integer> now = new LinkedHashSet<>();
        for (JsonElement e : members) {
            try {
                int id = Integer.parseInt(e.getAsString());
                if (id != uid) now.add(id);
            } catch (NumberFormatException ignored) {
                // not an Agora uid
            }
        }
        for (int id : now) {
            if (remote.add(id)) {
                handler.onUserJoined(id, elapsed());
                // Fixed 640x360, sent at once; the SDK reports the real size on the first decoded
                // frame.
                handler.onFirstRemoteVideoDecoded(id, 640, 360, elapsed());
                handler.onRemoteVideoStateChanged(id, Constants.REMOTE_VIDEO_STATE_DECODING, 0, elapsed());
            }
        }
        for (Integer id : new LinkedHashSet<>(remote)) {
            if (!now.contains(id)) {
                remote.remove(id);
                handler.onRemoteVideoStateChanged(id, Constants.REMOTE_VIDEO_STATE_STOPPED, 0, elapsed());
                // Always QUIT here, even for a member lost to a dropped connection; the SDK
                // reports DROPPED then.
                handler.onUserOffline(id, Constants.USER_OFFLINE_QUIT);
            }
        }
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }
}
