/*
 * Shows a list of followers' avatars, with a single placeholder row when the list is empty.
 * updateFollowers replaces the backing list, records the total count and the empty flag, and
 * redraws everything. The inner holder reads those adapter fields, plus compactMode, while
 * binding, so they must be set before the redraw that uses them. The fifth row is drawn
 * differently from the rest: it carries the centre heart and the count text. Clicks go back
 * through the listener with the bound user and its adapter position.
 */
package app.message.follow.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.repository.user.data.UserInfo;

import app.image.FrescoImageUtils;
import app.lifecycle.EventCallback;
import app.databinding2.AbstractDraweeBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder> {

    /**
     * Never left empty after the first updateFollowers call, since an empty input is replaced by
     * one blank UserInfo.
     */
    public final ArrayList<UserInfo> followers = new ArrayList<>();
    /**
     * When true, avatars are loaded directly; when false, they go through setPostprocessedImage
     * with 20 and 15.
     */
    public boolean compactMode;
    public EventCallback<UserInfo> clickListener;
    /**
     * Total shown as text on the fifth row; it is independent of followers.size().
     */
    public int count;
    /**
     * True when the last update had no followers, which switches every bound row to the
     * placeholder look.
     */
    public boolean empty;

    @Override
    public void onBindViewHolder(@NotNull FollowerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        UserInfo follower = this.followers.get(position);
        Intrinsics.checkNotNullExpressionValue(follower, "followers[position]");
        holder.bind(follower);
    }

    @NotNull
    @Override
    public FollowerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AbstractDraweeBinding binding = AbstractDraweeBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "MessageFollowerItemBindi\u2026      false\n            )");
        return new FollowerViewHolder(binding);
    }


    public final void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        // Skips the redraw while the list has never been filled, since no rows exist yet. After
        // any update the list holds at least the placeholder, so the redraw always happens.
        if (!followers.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public final void setOnItemClickListener(@NotNull EventCallback<UserInfo> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        clickListener = onItemClickListener;
    }

    public final void updateFollowers(@NotNull List<UserInfo> followers, int count) {
        Intrinsics.checkNotNullParameter(followers, "followers");
        boolean isEmpty = followers.isEmpty();
        // The flag is set before notifyDataSetChanged so that the rebinding holders see the new
        // state.
        empty = isEmpty;
        if (isEmpty) {
            this.followers.clear();
            // A single placeholder entry is shown when there are no followers
            this.followers.add(new UserInfo());
        } else {
            this.followers.clear();
            this.followers.addAll(followers);
        }

        this.count = count;
        // Whole-list redraw, because the empty flag changes every row's look.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }

    public final class FollowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public UserInfo boundUser;
        public final AbstractDraweeBinding binding;

        public FollowerViewHolder(@NotNull AbstractDraweeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        public final void bind(@NotNull UserInfo userInfo) {
            Intrinsics.checkNotNullParameter(userInfo, "userInfo");
            AbstractDraweeBinding binding = this.binding;
            ImageView heartView;
            TextView tvCount;
            // Three looks. The placeholder has no avatar image, the centre heart and count text 0.
            // The fifth row, at adapter position 4, has the avatar, the centre heart and the total
            // count. All other rows have the avatar, the bottom heart and no count. Example: with
            // 7 followers and count 30, rows 0 to 3, 5 and 6 show a bottom heart, and row 4 shows
            // 30.
            if (empty) {
                FrescoImageUtils.setUriImage(this.binding.avatar, null);
                heartView = binding.ivCenterHeart;
                Intrinsics.checkNotNullExpressionValue(heartView, "ivCenterHeart");
                heartView.setVisibility(View.VISIBLE);
                heartView = binding.ivBottomHeart;
                Intrinsics.checkNotNullExpressionValue(heartView, "ivBottomHeart");
                heartView.setVisibility(View.GONE);
                tvCount = binding.tvCount;
                Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
                tvCount.setVisibility(View.VISIBLE);
                tvCount = binding.tvCount;
                Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
                tvCount.setText("0");
            } else if (getBindingAdapterPosition() == 4) {
                if (compactMode) {
                    FrescoImageUtils.setUriImage(this.binding.avatar, userInfo.getProfilePhoto());
                } else {
                    FrescoImageUtils.setPostprocessedImage(this.binding.avatar, userInfo.getProfilePhoto(), 20, 15);
                }

                heartView = binding.ivCenterHeart;
                Intrinsics.checkNotNullExpressionValue(heartView, "ivCenterHeart");
                heartView.setVisibility(View.VISIBLE);
                heartView = binding.ivBottomHeart;
                Intrinsics.checkNotNullExpressionValue(heartView, "ivBottomHeart");
                heartView.setVisibility(View.GONE);
                tvCount = binding.tvCount;
                Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
                tvCount.setVisibility(View.VISIBLE);
                tvCount = binding.tvCount;
                Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
                tvCount.setText(String.valueOf(count));
            } else {
                heartView = binding.ivCenterHeart;
                Intrinsics.checkNotNullExpressionValue(heartView, "ivCenterHeart");
                heartView.setVisibility(View.GONE);
                heartView = binding.ivBottomHeart;
                Intrinsics.checkNotNullExpressionValue(heartView, "ivBottomHeart");
                heartView.setVisibility(View.VISIBLE);
                tvCount = binding.tvCount;
                Intrinsics.checkNotNullExpressionValue(tvCount, "tvCount");
                tvCount.setVisibility(View.GONE);
                if (compactMode) {
                    FrescoImageUtils.setUriImage(this.binding.avatar, userInfo.getProfilePhoto());
                } else {
                    FrescoImageUtils.setPostprocessedImage(this.binding.avatar, userInfo.getProfilePhoto(), 20, 15);
                }
            }

            // Remembered for onClick, which ignores clicks until a user has been bound.
            this.boundUser = userInfo;
            // Applies pending data binding changes now instead of on the next frame, so the row is
            // complete before it is drawn.
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(@Nullable View v) {
            // A placeholder row is clickable too and delivers the blank UserInfo. The position
            // passed may be -1 (RecyclerView.NO_POSITION) if the holder no longer maps to adapter
            // data.
            if (v != null && clickListener != null && boundUser != null) {
                EventCallback<UserInfo> listener = clickListener;
                Intrinsics.checkNotNull(listener);
                UserInfo user = boundUser;
                Intrinsics.checkNotNull(user);
                listener.onEvent(user, getBindingAdapterPosition());
            }
        }
    }
}
