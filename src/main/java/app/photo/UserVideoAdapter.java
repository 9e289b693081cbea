/*
 * Shows a list of videos as cover thumbnails and routes taps by the vip flag. Each row inflates
 * item_photo. Binding loads the cover through Fresco at a fixed dp size and shows either a play
 * icon or a lock icon. A tap opens either the video player with the video url, or the payment
 * screen for VIP. The flag is read at bind time and at click time. After setVip, a row's icons
 * change only once it is rebound, while its click target changes at once.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtils;
import app.image.FrescoImageUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.Videos;
import com.global.zawa.R;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.detail.UserVideoActivity;

import java.util.List;

/**
 * 用户视频适配器
 */
public final class UserVideoAdapter extends RecyclerView.Adapter<UserVideoAdapter.VideoViewHolder> {

    public final Context context;
    /**
     * The list is stored as given and read live by getItemCount and onBindViewHolder, so changes
     * to it need a RecyclerView notify call on this adapter.
     */
    public final List<Videos> videos;
    /**
     * Chooses both the icon shown at bind time and the screen opened on click; setVip changes it
     * without notifying the adapter.
     */
    public boolean vip;

    public UserVideoAdapter(Context context, List<Videos> data, boolean isVip) {
        super();

        this.context = context;
        this.videos = data;
        this.vip = isVip;
    }

    public final boolean isVip() {
        return vip;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Guards against NO_POSITION before indexing the list; a null entry in the list is passed
        // on and then ignored by bind.
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(videos.get(position));
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot false, because RecyclerView
        // attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SimpleDraweeView cover;
        public View lockIcon;
        public View playIcon;
        public Videos video;

        public VideoViewHolder(View view) {
            super(view);

            // The three views are looked up once per holder. The layout must contain cover,
            // iv_lock and iv_play, and cover must be a SimpleDraweeView or the cast throws.
            View cover = view.findViewById(R.id.cover);
            this.cover = (SimpleDraweeView) cover;

            View lock = view.findViewById(R.id.iv_lock);
            this.lockIcon = lock;

            View play = view.findViewById(R.id.iv_play);
            this.playIcon = play;

            // The whole row is the click target, handled by this holder's onClick.
            itemView.setOnClickListener(this);
        }

        public final void bind(Videos video) {
            // A null video leaves the holder showing what it bound before, and its previous video
            // still answers clicks.
            if (video != null) {
                this.video = video;

                SimpleDraweeView view = this.cover;
                String coverUrl = video.getCoverUrl();
                View itemView = this.itemView;
                // The resize target is converted from dp to pixels on each bind, using the row's
                // own context.
                int width = DensityUtils.dp2px(itemView.getContext(), 103.5F);
                View itemView2 = this.itemView;
                int height = DensityUtils.dp2px(itemView2.getContext(), 127.5F);

                FrescoImageUtils.setResizedImage(view, coverUrl, width, height);

                // Exactly one of the two icons is visible: play for VIP, lock otherwise.
                if (isVip()) {
                    this.lockIcon.setVisibility(View.GONE);
                    this.playIcon.setVisibility(View.VISIBLE);
                } else {
                    this.lockIcon.setVisibility(View.VISIBLE);
                    this.playIcon.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // For VIP, a holder that has bound a video opens UserVideoActivity with its url under
            // the "url" extra; a holder never bound with a video does nothing.
            if (isVip()) {
                Videos videos = video;
                if (videos != null) {
                    Intent intent = new Intent(UserVideoAdapter.this.context, UserVideoActivity.class);
                    intent.putExtra("url", videos.getVideoUrl());
                    UserVideoAdapter.this.context.startActivity(intent);
                }
            } else {
                // Every non-VIP tap goes to payment with the same "name" and "from" extras,
                // whichever video was tapped.
                Intent intent = new Intent(UserVideoAdapter.this.context, PaymentActivity.class);
                intent.putExtra("name", "vip");
                intent.putExtra("from", "unlock video");
                UserVideoAdapter.this.context.startActivity(intent);
            }
        }
    }
}
