// Stand-in for the NetEase NIM SDK (not served): audio player listener (implemented by the app's AudioPlayManager).
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long curPosition);
}
