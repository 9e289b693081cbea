/*
 * Calling side of a video call. It marks the view model as the caller and shows the callee's
 * blurred background while ringing. The screen switches to live mode through onInvitationAccepted,
 * reached either when the token LiveData gets a non-empty value or when RTM reports the local
 * invitation accepted. For a callee of user type 3, the ringing background stays until remote
 * video starts and getVideoLiveData turns true; for other callees it is dropped at acceptance. A
 * refusal only sets getRefusedLiveData and leaves the reaction to its observers.
 */
package com.global.zawa.call.ui;

import android.os.Bundle;
import android.view.View;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.core.Logger;
import app.call.databinding.CallVideoLayoutBinding;
import app.call.listener.RtmCallEventAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.call.R;
import com.global.zawa.call.VideoCallManager;

import androidx.lifecycle.Observer;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RtmCallEventListener;

public final class VideoCallOutActivity extends BaseVideoCallActivity<CallVideoLayoutBinding> {
    public final VideoCallOutActivity.OutgoingInvitationListener rtmListener = new VideoCallOutActivity.OutgoingInvitationListener();

    @Override
    public BindingConfig getBindingConfig() {
        // Uses activity_video_call, which DataBinderMapperImpl binds to
        // CallVideoLayoutBindingImpl.
        return new BindingConfig(R.layout.activity_video_call, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getCallViewModel().setCaller(true);
        SimpleDraweeView background = this.getBinding().backgroundImage;
        this.loadBackground(background);
        this.getCallViewModel().getTokenLiveData().observeInActivity(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                // Null and empty tokens are both ignored. Any non-empty value starts the accepted
                // path, so each new token value triggers it again.
                if (!TextUtils.isEmpty(it)) {
                    VideoCallOutActivity.this.onInvitationAccepted();
                }

            }
        });
        this.getCallViewModel().getVideoLiveData().observeInActivity(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                UserInfo toUser = VideoCallOutActivity.this.getCallViewModel().getToUser();
                // A true value for a type 3 callee shows the call UI, completing the step that
                // onInvitationAccepted skips for that user type.
                if (toUser != null && toUser.getUserType() == 3) {
                    if (it) {
                        VideoCallOutActivity.this.showCallUi();
                    }
                }

            }
        });
    }

    public final void onInvitationAccepted() {
        // Can be called from the RTM callback thread, so the renderer setup and joinRtcChannel are
        // run on the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                VideoCallManager.Companion.getInstance().enableVideo();
                VideoCallOutActivity activity = VideoCallOutActivity.this;
                FrameLayout localContainer = activity.getBinding().localVideoContainer;
                activity.showLocalVideo(localContainer);
                VideoCallOutActivity.this.getCallViewModel().joinRtcChannel();
                UserInfo toUser = VideoCallOutActivity.this.getCallViewModel().getToUser();
                // For user type 3 the call UI waits until the remote video has arrived
                if (toUser == null || toUser.getUserType() != 3) {
                    VideoCallOutActivity.this.showCallUi();
                }

            }
        });
    }

    @Override
    public FrameLayout getRemoteVideoContainer() {
        return this.getBinding().remoteVideoContainer;
    }

    @Override
    public RtmCallEventListener getRtmListener() {
        return this.rtmListener;
    }

    @Override
    public EventViewModel createBaseViewModel() {
        return null;
    }

    public final void showCallUi() {
        // Stops the ringtone, hides the ringing background and sets the answered flag. setValue
        // needs the main thread, and both callers provide it: the UI-thread runnable and the
        // LiveData observer.
        this.getCallViewModel().stopRingtone();
        ImageView background = this.getBinding().backgroundImage;
        background.setVisibility(View.GONE);
        this.getCallViewModel().getAnsweredLiveData().setValue(true);
    }

    public final class OutgoingInvitationListener extends RtmCallEventAdapter {
        @Override
        public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
            Logger.log("rtm", "activity onLocalInvitationRefused");
            // The RTM callback is posted to the UI thread because setValue may only run on the
            // main thread.
            VideoCallOutActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    VideoCallOutActivity.this.getCallViewModel().getRefusedLiveData().setValue(true);
                }
            });
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
            // Shares its path with the token observer in onCreate; both lead to
            // onInvitationAccepted.
            VideoCallOutActivity.this.onInvitationAccepted();
        }
    }
}
