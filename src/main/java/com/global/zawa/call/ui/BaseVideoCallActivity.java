/*
 * Shared base for the incoming and outgoing video call screens. It builds VideoCallViewModel from
 * the launching intent's bundle and the signed-in user, then checks that the call is ready. It
 * registers callEventListener with VideoCallManager and an optional RTM listener from
 * getRtmListener, and it plays the ringtone while keeping the screen on. RTC callbacks arrive
 * through callEventListener and are moved to the UI thread, where they attach or clear the remote
 * renderer in a container the subclass supplies. onDestroy undoes the registrations, leaves and
 * destroys the RTC session, and stops the ringtone.
 */
package com.global.zawa.call.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.core.Logger;
import app.call.listener.EmptyCallListener;
import app.call.viewmodel.VideoCallViewModelFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.call.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.VideoCallManager;
import com.global.zawa.call.state.VideoCallViewModel;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmCallEventListener;

public abstract class BaseVideoCallActivity<T extends ViewDataBinding> extends BaseDataBindingActivity<T> {
    public VideoCallViewModel callViewModel;
    public ShareViewModel shareViewModel;

    /**
     * Callbacks may come from a thread other than the main one. View work therefore goes through
     * runOnUiThread, and the LiveData update uses postValue rather than setValue.
     */
    public final EmptyCallListener callEventListener = new EmptyCallListener() {
        @Override
        public void onRemoteVideoStarted(final int uid, int channelId, int elapsed, int mode) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    showRemoteVideo(uid);
                }
            });
            getCallViewModel().getVideoLiveData().postValue(true);
        }

        @Override
        public void onUserOnline(int uid) {
            // Records the peer's uid as the caller uid as soon as it comes online, before any
            // video has arrived.
            getCallViewModel().setCallerUid(uid);
        }

        @Override
        public void onRemoteUserLeft() {
            // clearRemoteVideo calls setValue, which LiveData only allows on the main thread, so
            // this hop is required.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    clearRemoteVideo();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // callViewModel must already be assigned here, which initBeforeBinding does; a null would
        // throw. If the call is not ready, the activity finishes before any manager, listener or
        // ringtone is set up.
        if (!callViewModel.isCallReady()) {
            Logger.log("rtm", "checkViewModel error!");
            finish();
            return;
        }
        setStatusBarStyle(true, true);

        VideoCallManager.Companion.getInstance().init();
        VideoCallManager.Companion.getInstance().addEventHandler(callEventListener);

        // When getRtmListener returns null, no RTM listener is registered, and onDestroy then has
        // nothing to remove.
        RtmCallEventListener listener = getRtmListener();
        if (listener != null) {
            RtmManager.Companion.getInstance().addListener(listener);
        }
        callViewModel.playRingtone();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate in reverse. RTM is reset and its listener removed, then the
        // RTC handler is removed before the channel is left and the manager destroyed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RtmManager.Companion.getInstance().reset();
        RtmCallEventListener listener = getRtmListener();
        if (listener != null) {
            RtmManager.Companion.getInstance().removeListener(listener);
        }

        VideoCallManager.Companion.getInstance().removeEventHandler(callEventListener);
        VideoCallManager.Companion.getInstance().leaveChannel();
        VideoCallManager.Companion.getInstance().destroy();

        callViewModel.stopRingtone();
        super.onDestroy();
    }

    /**
     * Base default. Subclasses return their invitation listener so that RTM invitation events
     * reach them.
     */
    public RtmCallEventListener getRtmListener() {
        return null;
    }

    @Override
    public void initBeforeBinding() {
        shareViewModel = getApplicationViewModel(ShareViewModel.class);
        Intent intent = getIntent();
        // A missing intent or a missing key_bundle extra passes a null bundle to the factory.
        Bundle bundle = intent != null ? intent.getBundleExtra("key_bundle") : null;

        // Both the user id string and the numeric id are read from the current ShareViewModel user
        // value. If no user is set yet, both are null.
        UserInfo userInfo = shareViewModel.getUserInfoLiveData().getValue();
        String selfUserId = userInfo != null ? userInfo.getUserId() : null;
        UserInfo currentUser = shareViewModel.getUserInfoLiveData().getValue();
        Integer selfUid = currentUser != null ? Integer.valueOf(currentUser.getId()) : null;
        callViewModel = createViewModel(new VideoCallViewModelFactory(bundle, selfUserId, selfUid), VideoCallViewModel.class);
    }

    public final VideoCallViewModel getCallViewModel() {
        return callViewModel;
    }

    /**
     * Any exception is swallowed and the view keeps whatever it showed. This includes the one
     * thrown when the profile photo string is null.
     */
    public final void loadBackground(SimpleDraweeView ivBackground) {
        try {
            if (callViewModel != null) {
                UserInfo userInfo = callViewModel.getToUser();
                if (userInfo != null) {
                    // An empty photo URL shows the bundled call_img_bg drawable. Otherwise the
                    // photo is loaded with a box blur of 6 iterations and radius 25.
                    if (userInfo.getProfilePhoto().length() == 0) {
                        ivBackground.setActualImageResource(R.drawable.call_img_bg);
                    } else {
                        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(userInfo.getProfilePhoto()));
                        builder.setPostprocessor(new IterativeBoxBlurPostProcessor(6, 25));
                        ImageRequest request = builder.build();
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        // Passing the old controller lets Fresco reuse it instead of building a
                        // fresh one on each load.
                        controllerBuilder.setOldController(ivBackground.getController());
                        controllerBuilder.setImageRequest(request);
                        ivBackground.setController(controllerBuilder.build());
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }


    public final void showLocalVideo(FrameLayout frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // The local preview surface is placed on the media-overlay layer so it draws above the
        // remote SurfaceView where the two overlap.
        surfaceView.setZOrderMediaOverlay(true);
        frameLayout.addView(surfaceView);
        VideoCallManager.Companion.getInstance().setupLocalVideo(surfaceView);
    }

    public abstract FrameLayout getRemoteVideoContainer();

    public final void showRemoteVideo(int uid) {
        FrameLayout container = getRemoteVideoContainer();
        // Only the first remote stream is rendered. Once a renderer is present, later
        // onRemoteVideoStarted events for any uid are ignored until clearRemoteVideo empties the
        // container.
        if (container.getChildCount() >= 1) {
            return;
        }
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surfaceView);
        VideoCallManager.Companion.getInstance().setupRemoteVideo(surfaceView, uid);
        // The uid is stored both on the view and in the view model as the answering user before
        // the connection is reported through requestCallConnected.
        surfaceView.setTag(uid);
        callViewModel.setAnswerUid(uid);
        callViewModel.requestCallConnected();
    }

    public final void clearRemoteVideo() {
        Logger.log("rtm", "base onRemoteUserLeft");
        getRemoteVideoContainer().removeAllViews();
        // setValue here needs the main thread, which the runOnUiThread in onRemoteUserLeft
        // provides. Because the container is now empty, a later showRemoteVideo can attach a
        // renderer again.
        callViewModel.getRemoteLeftLiveData().setValue(true);
    }

}
