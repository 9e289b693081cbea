package im.audio.play;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Implemented by the UI; both methods receive the message that was current in the manager when the
 * player event fired.
 */
public interface AudioPlayCallback {
    /**
     * 播放进度更新
     * @param message  当前消息
     * @param current  当前播放进度
     * @param duration 音频总时长
     */
    void onPlaying(IMMessage message,long current, long duration);

    /**
     * 播放状态变更
     * @param message 当前播放的消息
     * @param stateCode 状态
     *                  1 播放结束
     *                  2 播放中断
     *                  3 播放出错
     */
    void onStateChanged(IMMessage message,int stateCode);
}
