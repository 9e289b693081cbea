// Stand-in for the NetEase NIM SDK (not served): audio-message player. The app sets no data source and never starts it, so there is nothing to play or stop.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;

public final class AudioPlayer {
    private OnPlayListener listener;

    public AudioPlayer(Context context) {
    }

    /**
     * The listener is kept but never called here, unlike the SDK's player, which reports playback
     * through it.
     */
    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** Duration of the loaded audio in ms; no audio can be loaded through the calls the app makes. */
    public long getDuration() {
        return 0;
    }

    public void seekTo(int position) {
    }

    public void stop() {
    }
}
