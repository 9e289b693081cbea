/*
 * Single-video player. onCreate binds activity_user_video, gives the layout a close handler and
 * reads the "url" extra into videoUrl. The first onResume sets that path on the VideoView and
 * starts it. onPause pauses it if it is playing. onDestroy stops and suspends it before the
 * activity is destroyed. Because of the playbackStarted flag, playback starts only once per
 * activity instance.
 */
package com.global.zawa.user.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AbstractUserVideoBinding;

import com.global.zawa.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserVideoActivity extends DetailBaseActivity {

    public AbstractUserVideoBinding binding;
    /**
     * Set on the first onResume. Later resumes skip startPlayback, so after a pause the video is
     * neither reloaded nor restarted automatically.
     */
    public boolean playbackStarted;
    /**
     * Filled in onCreate by readIntentExtras, before onResume uses it; null when there is no
     * intent or no "url" extra.
     */
    public String videoUrl;

    /**
     * Inner class, so close finishes the enclosing activity; the layout receives it through
     * setVideoData.
     */
    public final class VideoCloseHandler {
        public VideoCloseHandler() {
        }

        public final void close() {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding pageBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_video);
        Intrinsics.checkNotNullExpressionValue(pageBinding, "DataBindingUtil.setConte…yout.activity_user_video)");
        AbstractUserVideoBinding binding = (AbstractUserVideoBinding) pageBinding;
        this.binding = binding;
        if (binding != null) {
            binding.setLifecycleOwner(this);

            AbstractUserVideoBinding abstractUserVideoBinding = this.binding;
            if (abstractUserVideoBinding != null) {
                abstractUserVideoBinding.setVideoData(new UserVideoActivity.VideoCloseHandler());
                // Extras are read in onCreate, so videoUrl is set before the first onResume calls
                // startPlayback.
                initViews();
                readIntentExtras();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onPause() {
        // The binding is checked before super.onPause. A null binding throws, and the superclass
        // call is then skipped.
        AbstractUserVideoBinding abstractUserVideoBinding = this.binding;
        if (abstractUserVideoBinding != null) {
            VideoView videoView = abstractUserVideoBinding.videoView;
            Intrinsics.checkNotNullExpressionValue(videoView, "mBinding.videoView");
            // The video is paused only if it is playing, so a video that has stopped or not yet
            // started is left alone.
            if (videoView.isPlaying()) {
                AbstractUserVideoBinding abstractUserVideoBinding2 = this.binding;
                if (abstractUserVideoBinding2 != null) {
                    abstractUserVideoBinding2.videoView.pause();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            super.onPause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before starting, so a repeated resume cannot start playback twice.
        if (!this.playbackStarted) {
            this.playbackStarted = true;
            startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        AbstractUserVideoBinding abstractUserVideoBinding = this.binding;
        if (abstractUserVideoBinding != null) {
            // Playback is stopped and the view suspended before super.onDestroy, releasing the
            // player while the activity is still valid.
            abstractUserVideoBinding.videoView.stopPlayback();
            AbstractUserVideoBinding abstractUserVideoBinding2 = this.binding;
            if (abstractUserVideoBinding2 != null) {
                abstractUserVideoBinding2.videoView.suspend();
                super.onDestroy();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * The path is set before start; videoUrl comes from the intent extra read in onCreate.
     */
    public final void startPlayback() {
        AbstractUserVideoBinding abstractUserVideoBinding = this.binding;
        if (abstractUserVideoBinding != null) {
            abstractUserVideoBinding.videoView.setVideoPath(this.videoUrl);
            AbstractUserVideoBinding abstractUserVideoBinding2 = this.binding;
            if (abstractUserVideoBinding2 != null) {
                abstractUserVideoBinding2.videoView.start();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void initViews() {
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Stays null if there is no intent or no "url" extra.
        this.videoUrl = intent != null ? intent.getStringExtra("url") : null;
        Intent intent2 = getIntent();
        if (intent2 != null) {
            intent2.getStringArrayListExtra("list");
        }
        Intent intent3 = getIntent();
        if (intent3 != null) {
            intent3.getIntExtra("index", 0);
        }
    }
}
