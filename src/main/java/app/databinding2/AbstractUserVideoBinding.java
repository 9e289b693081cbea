/*
 * Binding base for a video viewer with a close button and a VideoView, holding a
 * UserVideoActivity.VideoCloseHandler that subclasses set through setVideoData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.detail.UserVideoActivity;

public abstract class AbstractUserVideoBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final VideoView videoView;
    /**
     * UserVideoBinding reads this when the close button is clicked, so a null value leaves the
     * click without effect.
     */
    public UserVideoActivity.VideoCloseHandler videoData;

    public AbstractUserVideoBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView ivClose, VideoView player) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.videoView = player;
    }

    public abstract void setVideoData(@Nullable UserVideoActivity.VideoCloseHandler videoData);
}
