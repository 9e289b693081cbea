/*
 * Runs the screen of a connecting or connected video call. initView builds an OnCallViewModel from
 * the channel, the other party's charge, the local user and the token live data. onViewCreated
 * wires signals from both view models, so that remote leave, coin exhaustion, the type 3 no-answer
 * timer, the end button and back all go through hangUpCall. Hanging up disables the controls and
 * asks OnCallViewModel to end the call. The activity finishes only when callEndedEvent fires true,
 * and opens payment first if coins ran out.
 */
package com.global.zawa.call.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.livedata.NonForeverLiveData;
import app.base.core.BindingConfig;
import app.common.module.call.BR;
import app.call.CallNavigator;
import app.call.databinding.OnCallBinding;
import app.call.viewmodel.OnCallViewModelFactory;
import app.stat.StatManager;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.global.zawa.call.R;
import com.global.zawa.call.VideoCallManager;
import com.global.zawa.call.state.OnCallViewModel;
import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class OnCallFragment extends BaseDataBindingFragment<OnCallBinding> {
  public VideoCallViewModel videoCallViewModel;
  public ShareViewModel shareViewModel;
  public OnCallViewModel onCallViewModel;
  public Handler timeHandler;
  public HashMap viewCache;

  @Override
  public void initView() {
    shareViewModel = getApplicationViewModel(ShareViewModel.class);
    videoCallViewModel = getActivityViewModel(VideoCallViewModel.class);
    String channelName = this.videoCallViewModel.getChannelName();
    // There is no null check on the other party here, so a missing one throws a
    // NullPointerException.
    int charge = videoCallViewModel.getToUser().getCharge();
    UserInfo localUser = (UserInfo) shareViewModel.getUserInfoLiveData().getValue();
    NonForeverLiveData tokenLiveData = videoCallViewModel.getTokenLiveData();

    this.onCallViewModel = this.createViewModel(
        new OnCallViewModelFactory(channelName, charge, localUser, tokenLiveData), OnCallViewModel.class
    );
  }

  @Override
  public BindingConfig getBindingConfig() {
    BindingConfig config = new BindingConfig(R.layout.fragment_on_call, 0, null);
    // A fresh OnCallActions becomes the layout's listener variable, which gives the layout access
    // to the end and camera actions.
    config.addExtraBinding(BR.listener, new OnCallActions());
    return config;
  }

  @Override
  public void afterBindingCreated() {
    super.afterBindingCreated();
    UserInfo toUser = videoCallViewModel.getToUser();
    if (toUser != null) {
      getBinding().avatar.setImageURI(toUser.getProfilePhoto());
      TextView tvName = getBinding().tvName;
      Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
      tvName.setText(toUser.getNickname());
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    registerBackPress(true);
    UserInfo user = videoCallViewModel.getToUser();
    if (user != null ) {
      // For user type 3 the call is ended when it is not picked up within 40 seconds.
      if (user.getUserType() == 3) {
        timeHandler = new Handler(Looper.getMainLooper());
        Intrinsics.checkNotNull(timeHandler);
        // The callback runs on the main thread and is removed either when the call connects or in
        // onDestroyView.
        timeHandler.postDelayed(() -> {
          showMessage(this, R.string.call_no_response);
          endCall(this);
        }, 40000L);
      }
      StatManager.INSTANCE.track("video_chat", new StatEntity("start", null,
          null,
          user.getUserId(),
          String.valueOf(user.getUserType()),
          String.valueOf(ShareViewModel.Companion.getGender())
      ));
    }

    videoCallViewModel.getRemoteLeftLiveData().observeInFragment(this, (Observer<Boolean>) it -> {
      if (it) {
        endCall(this);
      }
    });

    // A connection stops the no-answer timer, if one was started, and requests the current
    // balance.
    videoCallViewModel.getConnectedEvent().observe(getViewLifecycleOwner(), (Observer<Boolean>) it -> {
      if (it) {
        if (timeHandler != null) {
          this.timeHandler.removeCallbacksAndMessages(null);
        }
        onCallViewModel.requestBalance();
      }
    });

    // Running out of coins hangs up; the payment screen opens later, when the call-ended observer
    // finds this event's value still true.
    onCallViewModel.getCoinsExhaustedEvent().observe(getViewLifecycleOwner(), (Observer<Boolean>) it -> {
      if (it) {
        endCall(this);
      }
    });

    onCallViewModel.getCallEndedEvent().observe(getViewLifecycleOwner(), (Observer<Boolean>) it -> {
      if (it) {
        // The event's current value is read directly, so null, meaning it never fired, counts as
        // having enough coins.
        Boolean noEnough = (Boolean) onCallViewModel.getCoinsExhaustedEvent().getValue();
        if (noEnough != null && noEnough) {
          CallNavigator.INSTANCE.openPayment(requireContext(), false);
        }
        // Setting the user info to its current value makes the live data dispatch it again to its
        // observers before the activity closes.
        shareViewModel.getUserInfoLiveData().setValue(shareViewModel.getUserInfoLiveData().getValue());
        requireActivity().finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Back hangs up first, and the activity is then finished by callEndedEvent as well as by the
    // forwarded back press.
    hangUpCall();
    setBackPressEnabled(false);
    requireActivity().onBackPressed();
  }

  /**
   * true disables both the end and camera buttons and false enables them; no other views are
   * touched.
   */
  public final void setControlsDisabled(boolean disabled) {
    if (disabled) {
      ImageView hangOn = getBinding().ivEnd;
      Intrinsics.checkNotNullExpressionValue(hangOn, "binding.ivEnd");
      hangOn.setEnabled(false);
      hangOn = getBinding().ivCamera;
      Intrinsics.checkNotNullExpressionValue(hangOn, "binding.ivCamera");
      hangOn.setEnabled(false);
    } else {
      ImageView hangOn = getBinding().ivEnd;
      Intrinsics.checkNotNullExpressionValue(hangOn, "binding.ivEnd");
      hangOn.setEnabled(true);
      hangOn = getBinding().ivCamera;
      Intrinsics.checkNotNullExpressionValue(hangOn, "binding.ivCamera");
      hangOn.setEnabled(true);
    }
  }

  public final void hangUpCall() {
    // Disabling the controls first stops the buttons from being tapped again while the end request
    // runs. The timer and observers can still reach hangUpCall.
    setControlsDisabled(true);
    UserInfo user = videoCallViewModel.getToUser();
    // Only type 3 passes the other party's id, so the model can end that user's call; other types
    // pass null. The first argument is always an empty array.
    if (user != null && user.getUserType() == 3) {
      UserInfo toUser = videoCallViewModel.getToUser();
      onCallViewModel.endCall(new String[0], toUser != null ? toUser.getUserId() : null);
    } else {
      onCallViewModel.endCall(new String[0], null);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // timeHandler is null unless the other party was type 3.
    if (timeHandler != null) {
      timeHandler.removeCallbacksAndMessages(null);
    }
    clearViewCache();
  }

  public final class OnCallActions {
    /**
     * The end button shares the hang-up path with remote leave, coin exhaustion and the timer.
     */
    public final void onEndClicked() {
      endCall(OnCallFragment.this);
    }

    public final void onCameraClicked() {
      VideoCallManager.Companion.getLazyInstance().switchCamera();
    }
  }

  /**
   * A static helper used by the lambdas and OnCallActions; it only forwards to hangUpCall.
   */
  public static void endCall(OnCallFragment fragment) {
    fragment.hangUpCall();
  }

  public static void showMessage(OnCallFragment fragment, int message) {
    fragment.showToastRes(message);
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
}
