package app.call;

/** Channel events of {@link com.global.zawa.call.VideoCallManager}; called on the engine's thread. */
public interface CallEventListener {
    /** This side joined the channel. */
    void onJoinedChannel();

    /**
     * Called on the engine's thread, so anything touching views must be posted to the main thread.
     */
    void onLeaveChannel();

    void onConnectionLost();

    /** The remote side's video started. */
    default void onRemoteVideoStarted(int uid, int channelId, int elapsed, int mode) {
    }

    /** The remote side joined the channel. */
    default void onUserOnline(int uid) {
    }

    /** The remote side left the channel. */
    default void onRemoteUserLeft() {
    }
}
