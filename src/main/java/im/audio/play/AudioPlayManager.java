/*
 * Wraps one SDK AudioPlayer and passes its playback events to a single AudioPlayCallback, tagging
 * each event with the IMMessage held in the message field. A shared instance is created lazily
 * through companion.getInstance(). The constructor registers an inner PlayerListener on the
 * player. That listener turns completion, interruption and error into state codes 1, 2 and 3,
 * forwards progress along with the player's duration, and seeks to startPosition once the player
 * is prepared. Because callback and message are read at every event, and startPosition is read
 * when preparation finishes, they must be set before then.
 */
package im.audio.play;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core.AppContextHolder;

public final class AudioPlayManager {

    /**
     * Stays null until getInstance first builds the manager, and is then reused on every later
     * call.
     */
    public static AudioPlayManager instance;

    public final AudioPlayer player;

    public AudioPlayCallback callback;

    public IMMessage message;

    public final PlayerListener listener;

    public final int streamType = 2;
    public int seekPosition;

    /**
     * Offset handed to seekTo in onPrepared. Zero or a negative value starts playback from the
     * beginning.
     */
    public long startPosition;

    public AudioPlayManager() {
        player = new AudioPlayer(AppContextHolder.getContext());
        listener = new PlayerListener();
        player.setOnPlayListener(listener);
    }


    public static final Companion companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        /**
         * Double-checked locking: the first read skips the lock once an instance exists. The
         * second read inside the lock stops two threads that both saw null from each building its
         * own player.
         */
        public final AudioPlayManager getInstance() {
            AudioPlayManager instance = AudioPlayManager.instance;
            if (instance == null) {
                synchronized (AudioPlayManager.class) {
                    instance = AudioPlayManager.instance;
                    if (instance == null) {
                        instance = new AudioPlayManager();
                        AudioPlayManager.instance = instance;
                    }
                }
            }
            return instance;
        }
    }

    public final class PlayerListener implements OnPlayListener {
        @Override
        public void onCompletion() {

            AudioPlayCallback callback = AudioPlayManager.this.callback;
            if (callback != null) {
                callback.onStateChanged(AudioPlayManager.this.message, 1);
            }
        }

        @Override
        public void onError(String error) {
            AudioPlayCallback callback = AudioPlayManager.this.callback;
            if (callback != null) {
                callback.onStateChanged(AudioPlayManager.this.message, 3);
            }
        }

        @Override
        public void onPlaying(long current) {
            AudioPlayCallback callback = AudioPlayManager.this.callback;
            if (callback != null) {
                // Duration is asked of the player on each progress event rather than cached, so it
                // always matches the current source.
                callback.onPlaying(AudioPlayManager.this.message, current, AudioPlayManager.this.player.getDuration());
            }
        }

        @Override
        public void onPrepared() {
            AudioPlayManager manager = AudioPlayManager.this;
            manager.seekPosition = manager.streamType;
            // Only a positive offset causes a seek. seekPosition, set just above, plays no part in
            // this decision.
            if (startPosition > 0l) {
                player.seekTo((int) startPosition);
            }
        }

        @Override
        public void onInterrupt() {
            AudioPlayCallback callback = AudioPlayManager.this.callback;
            if (callback != null) {
                callback.onStateChanged(AudioPlayManager.this.message, 2);
            }
        }
    }

    public final void stop() {
        this.player.stop();
    }

}
