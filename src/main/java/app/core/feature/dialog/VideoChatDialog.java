/*
 * Builds a centred dialog whose binding is inflated once and filled from its builder's photo and
 * nickname; a tap anywhere on the dialog view dismisses it.
 */
package app.core.feature.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

import app.databinding2.PreviewBinding;
import app.dialog.BaseDialog;
import app.image.FrescoImageUtils;

/**
 * The "video chat" invitation shown before a strategy call: the anchor's avatar and nickname. Its result callback
 * runs when it is dismissed.
 */
public class VideoChatDialog extends BaseDialog<VideoChatDialog.Builder> {

    public PreviewBinding binding;

    public VideoChatDialog(Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    public ViewDataBinding createBinding() {
        // Inflated lazily and then kept, so repeated calls return the same binding; bindViews
        // reads this field, so this method must run first.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_video_call_dialog, null, false);
        }
        return binding;
    }

    @Override
    public void bindViews(Context context, View view) {
        // The image and text come straight from the builder fields, which stay null if their
        // setters were never called.
        FrescoImageUtils.setUriImage(binding.avatar, builder.profilePhoto);
        binding.titleText.setText(builder.nickname);
        // The dialog itself is the click listener, so a tap on the root view reaches onClick
        // below.
        view.setOnClickListener(this);
    }

    @Override
    public int getLayoutId(Context context, Builder builder) {
        // This is the same layout that createBinding inflates.
        return R.layout.layout_video_call_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public static class Builder extends BaseDialog.BaseBuilder<Builder> {
        public String profilePhoto;
        public String nickname;

        public Builder setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setResultCallback(ResultCallback2 callback) {
            // Hands the callback to the base builder's setCallback and returns that call's result,
            // so the chain can continue.
            return setCallback(callback);
        }

        public VideoChatDialog create(Context context) {
            return new VideoChatDialog(context, this);
        }
    }
}
