/*
 * Receiving side of a video call. It marks the view model as not the caller, shows the caller's
 * blurred background, and registers itself with RtmManager as the accept listener. When
 * onCallAccepted fires, it switches to the live call on the UI thread. Its InvitationListener,
 * registered by the base class through getRtmListener, closes the screen when the remote
 * invitation fails or is canceled.
 */
package com.global.zawa.call.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.core.BindingConfig;
import app.base.core.EventViewModel;
import app.core.Logger;
import app.call.api.CallControl;
import app.call.databinding.CallVideoBinding;
import app.call.listener.RtmCallEventAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.VideoCallManager;

import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

public final class VideoCallInActivity extends BaseVideoCallActivity<CallVideoBinding> implements CallControl {
    public final VideoCallInActivity.InvitationListener rtmListener = new VideoCallInActivity.InvitationListener();

    @Override
    public BindingConfig getBindingConfig() {
        // Uses activity_video_call_in, which DataBinderMapperImpl binds to CallVideoBindingImpl.
        return new BindingConfig(R.layout.activity_video_call_in, 0, null);
    }

    @Override
    public EventViewModel createBaseViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, which may already have called finish when the call was not
        // ready. Since that early return only leaves the base method, these lines still execute in
        // that case.
        this.getCallViewModel().setCaller(false);
        SimpleDraweeView background = this.getBinding().backgroundImage;
        this.loadBackground(background);
        RtmManager.Companion.getInstance().setAcceptListener(this);
    }

    @Override
    public void endCall() {
    }

    @Override
    public RtmCallEventListener getRtmListener() {
        return this.rtmListener;
    }

    @Override
    public FrameLayout getRemoteVideoContainer() {
        return this.getBinding().remoteVideoContainer;
    }

    @Override
    public void onCallAccepted() {
        // The accept callback may arrive off the main thread, while the view changes and the
        // setValue on getAcceptedLiveData need the main thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ImageView background = VideoCallInActivity.this.getBinding().backgroundImage;
                background.setVisibility(View.GONE);
                // Video is enabled and the local renderer attached before the RTC channel is
                // joined, the same order the outgoing screen uses. The ringtone stops once the
                // call is accepted.
                VideoCallManager.Companion.getInstance().enableVideo();
                VideoCallInActivity activity = VideoCallInActivity.this;
                FrameLayout localContainer = activity.getBinding().localVideoContainer;
                activity.showLocalVideo(localContainer);
                VideoCallInActivity.this.getCallViewModel().stopRingtone();
                VideoCallInActivity.this.getCallViewModel().joinRtcChannel();
                VideoCallInActivity.this.getCallViewModel().getAcceptedLiveData().setValue(true);
            }
        });
    }

    public final class InvitationListener extends RtmCallEventAdapter {
        @Override
        public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
            // Both failure and cancellation of the incoming invitation close the screen, after
            // which onDestroy tears down RTM and RTC.
            VideoCallInActivity.this.finish();
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation callInvitation) {
            Logger.log("rtm", "activity onRemoteInvitationCanceled");
            VideoCallInActivity.this.finish();
        }
    }
}
