// Stand-in for Agora RTC (io.agora.rtc:full-sdk is served, but needs its native libraries: no use on a JVM): the event handler an app passes to RtcEngine.create; override what you need.
package io.agora.rtc;

/** Called on the engine's own background thread, as the SDK calls it on its own threads. */
public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onConnectionLost() {}

    /** A join that the server refused or could not be reached: the stub server's error code, or -1. */
    public void onError(int err) {}
}
