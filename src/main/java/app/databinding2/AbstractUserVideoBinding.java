package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.detail.UserVideoActivity;

public abstract class AbstractUserVideoBinding extends ViewDataBinding {

    public final ImageView cover;
    public final VideoView videoView;
    public UserVideoActivity.VideoCloseHandler videoData;

    public AbstractUserVideoBinding(Object localFieldCount, View root, int v,
                                    ImageView cover, VideoView player) {
        super(localFieldCount, root, v);
        this.cover = cover;
        this.videoView = player;
    }

    public abstract void setVideoData(@Nullable UserVideoActivity.VideoCloseHandler videoData);
}
