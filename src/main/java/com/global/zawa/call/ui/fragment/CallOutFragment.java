/*
 * Shows an outgoing video call while waiting for the other party to answer. initView builds an
 * OnCallViewModel from the channel name, the other party's charge, the local user and the token
 * live data. onViewCreated starts a 40-second no-answer timer, reacts to the other side refusing
 * or answering, starts a live hub call for user type 3, and finishes the activity when the
 * call-ended event arrives. CancelActions is the cancel path shared by the timer, the refusal
 * signal and back. The static getters throw if the field they read was never set.
 */
package com.global.zawa.call.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.livedata.NonForeverLiveData;
import app.base.core.BindingConfig;
import app.base.core.FragmentNavigationKt;
import app.core.Logger;
import app.common.module.call.BR;
import app.call.databinding.CallOutBinding;
import app.call.viewmodel.OnCallViewModelFactory;
import app.stat.StatManager;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.global.zawa.call.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.state.OnCallViewModel;
import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CallOutFragment extends BaseDataBindingFragment<CallOutBinding> {
  public OnCallViewModel onCallViewModel;
  public Handler timeHandler;
  public VideoCallViewModel videoCallViewModel;
  public ShareViewModel shareViewModel;
  public HashMap viewCache;

  @Override
  public void initView() {
    this.shareViewModel = this.getApplicationViewModel(ShareViewModel.class);
    this.videoCallViewModel = this.getActivityViewModel(VideoCallViewModel.class);
    String channelName = this.videoCallViewModel.getChannelName();

    UserInfo toUser = this.videoCallViewModel.getToUser();
    // The other party must be set before this fragment starts; a null throws here rather than
    // inside the factory.
    Intrinsics.checkNotNull(toUser);
    int charge = toUser.getCharge();

    // May be null when no user info has been loaded; it is passed to the factory as is.
    UserInfo localUser = (UserInfo) this.shareViewModel.getUserInfoLiveData().getValue();

    NonForeverLiveData tokenLiveData = this.videoCallViewModel.getTokenLiveData();
    this.onCallViewModel = this.createViewModel(new OnCallViewModelFactory(channelName, charge, localUser, tokenLiveData),
        OnCallViewModel.class);
  }

  @Override
  public BindingConfig getBindingConfig() {
    BindingConfig config = new BindingConfig(R.layout.fragment_call_out, 0, null);
    // A fresh CancelActions becomes the layout's listener variable. The timer, the refusal
    // observer and back all fetch it through getListener.
    config.addExtraBinding(BR.listener, new CancelActions());
    return config;
  }

  @Override
  public void afterBindingCreated() {
    super.afterBindingCreated();
    UserInfo toUser = this.videoCallViewModel.getToUser();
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
    // Give up when the callee has not answered within 40 seconds.
    this.timeHandler = new Handler(Looper.getMainLooper());
    // timeHandler is always assigned just above, and both onDestroyView and getTimeHandler rely on
    // that.
    this.timeHandler.postDelayed(new Runnable() {

      @Override
      public final void run() {
        // Shows the toast first, then takes the same cancel path as back, which also clears this
        // handler's pending callbacks.
        showMessage(CallOutFragment.this, R.string.call_no_response);
        CancelActions actions = getBinding().getListener();
        if (actions != null) {
          actions.cancelCall();
        }
      }
    }, 40000L);

    this.videoCallViewModel.getRefusedLiveData().observeInFragment(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean response) {
        Logger.log("rtm", "remoteRefusedLiveData observe " + response);
        Intrinsics.checkNotNullExpressionValue(response, "response");
        // Only true cancels; a false refusal value is ignored.
        if (response) {
          CancelActions actions = getBinding().getListener();
          if (actions != null) {
            actions.cancelCall();
          }
        }
      }
    });

    this.videoCallViewModel.getAnsweredLiveData().observeInFragment(this, (Observer<Boolean>) accepted -> {
      Intrinsics.checkNotNullExpressionValue(accepted, "it");
      if (accepted) {
        // Navigation happens before the timer is cleared. Both steps run on the main thread, so
        // the no-answer runnable cannot run between them.
        FragmentNavigationKt.navigateSafely(this, R.id.action_call_out_accept);
        getTimeHandler(this).removeCallbacksAndMessages(null);
      }
    });
    UserInfo toUser = videoCallViewModel.getToUser();
    if (toUser != null) {
      // Type 3 callees need a live hub call created with both their user id and origin user id;
      // other types just wait for the signals above.
      if (toUser.getUserType() == 3) {
        onCallViewModel.createLiveHubCall(toUser.getUserId(), toUser.getOriginUserId());
      }
      StatManager.INSTANCE.track("video_chat", new StatEntity("wait_show", null,
          null,
          toUser.getUserId(),
          String.valueOf(toUser.getUserType()),
          String.valueOf(ShareViewModel.Companion.getGender())
      ));
    }

    // Unlike the two signals above, this one is observed with the view lifecycle owner. For type 3
    // cancellation, this event is what finishes the activity.
    this.onCallViewModel.getCallEndedEvent().observe(getViewLifecycleOwner(), (Observer<Boolean>) ended -> {
      Intrinsics.checkNotNullExpressionValue(ended, "it");
      if (ended) {
        this.requireActivity().finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    CancelActions actions = this.getBinding().getListener();
    if (actions != null) {
      actions.cancelCall();
    }
    this.setBackPressEnabled(false);
    this.requireActivity().onBackPressed();
  }

  @Override
  public void onDestroyView() {
    // timeHandler is always set in onViewCreated, so a null here means the view was never created,
    // and the call throws.
    Handler handler = this.timeHandler;
    if (handler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("timeHandler");
    }
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public final class CancelActions {

    /**
     * The no-answer timer is cleared first so it cannot trigger a second cancel, and then the call
     * is cancelled through RtmManager. For type 3 the live hub call is destroyed and finishing is
     * left to the callEndedEvent observer; other types finish the activity right away.
     */
    public final void cancelCall() {
      Handler handler = getTimeHandler(CallOutFragment.this);
      handler.removeCallbacksAndMessages(null);
      RtmManager.Companion.getLazyInstance().cancelCall();
      UserInfo toUser = getVideoCallViewModel(CallOutFragment.this).getToUser();
      if (toUser != null && toUser.getUserType() == 3) {
        OnCallViewModel model = getOnCallViewModel(CallOutFragment.this);
        UserInfo currentToUser = getVideoCallViewModel(CallOutFragment.this).getToUser();
        model.destroyLiveHubCall(currentToUser != null ? currentToUser.getUserId() : null, true);
      } else {
        requireActivity().finish();
      }
    }
  }

  /**
   * Each static getter reads its field and throws an UninitializedPropertyAccessException naming
   * the field when it is null.
   */
  public static final OnCallViewModel getOnCallViewModel(CallOutFragment fragment) {
    OnCallViewModel model = fragment.onCallViewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("onCallViewModel");
    }

    return model;
  }

  public static final Handler getTimeHandler(CallOutFragment fragment) {
    Handler handler = fragment.timeHandler;
    if (handler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("timeHandler");
    }

    return handler;
  }

  public static final VideoCallViewModel getVideoCallViewModel(CallOutFragment fragment) {
    VideoCallViewModel model = fragment.videoCallViewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoCallViewModel");
    }

    return model;
  }

  /**
   * Shows a toast built from the given string resource id.
   */
  public static final void showMessage(CallOutFragment fragment, int message) {
    fragment.showToastRes(message);
  }
}
