// Stand-in for Agora RTC (io.agora.rtc:full-sdk is served, but needs its native libraries: no use on a JVM): the numbers IRtcEngineEventHandler reports.
package io.agora.rtc;

public class Constants {
    /** onUserOffline reasons. */
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;
    /** onRemoteVideoStateChanged states. */
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;
}
