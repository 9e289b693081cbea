/*
 * Shows an incoming video call and lets the local user answer or refuse it. initView fetches the
 * app-level ShareViewModel and the activity-level VideoCallViewModel. afterBindingCreated fills
 * the avatar, name, age badge and invitation text from the other party held in getToUser.
 * onViewCreated wires back handling, the accepted signal and, for the strategy channel, an
 * auto-reject timer. AnswerActions checks account type, level and coin balance before asking for
 * camera and microphone permission, and every rejection path refuses through RtmManager and
 * finishes the host activity.
 */
package com.global.zawa.call.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.base.core.BindingConfig;
import app.base.core.FragmentNavigationKt;
import app.common.module.call.BR;
import app.call.CallNavigator;
import app.call.databinding.CallInBinding;
import app.stat.StatManager;
import permission.dialog.BaseDialogHandler;
import permission.dialog.PermissionRequestKt;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.global.zawa.call.R;
import com.global.zawa.call.RtmManager;
import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

public final class CallInFragment extends BaseDataBindingFragment<CallInBinding> {
  public VideoCallViewModel videoCallViewModel;
  public ShareViewModel shareViewModel;
  public Handler timeHandler;
  public HashMap viewCache;

  /**
   * Both permissions are requested together in acceptCall, and the call is accepted only from the
   * granted callback.
   */
  public final String[] permissions =
      new String[] { "android.permission.CAMERA", "android.permission.RECORD_AUDIO" };

  @Override
  public void initView() {
    // These fields must be set before afterBindingCreated and onViewCreated run, because both use
    // them without null checks.
    shareViewModel = getApplicationViewModel(ShareViewModel.class);
    videoCallViewModel = getActivityViewModel(VideoCallViewModel.class);
  }

  @Override
  public BindingConfig getBindingConfig() {
    BindingConfig config = new BindingConfig(R.layout.fragment_call_in, 0, null);
    // A fresh AnswerActions becomes the layout's listener variable, so layout expressions can
    // reach acceptCall and rejectCall.
    config.addExtraBinding(BR.listener, new AnswerActions());
    return config;
  }

  @Override
  public void afterBindingCreated() {
    super.afterBindingCreated();
    // When no other party is set, nothing is filled in and no answer_show event is tracked.
    UserInfo toUser = videoCallViewModel.getToUser();
    if (toUser != null) {
      getBinding().avatar.setImageURI(toUser.getProfilePhoto());
      TextView tvName = getBinding().tvName;
      Intrinsics.checkNotNullExpressionValue(tvName, "binding.tvName");
      tvName.setText(toUser.getNickname());
      // An age of 0 or below hides the badge, so an unknown age of 0 never shows as "0".
      if (toUser.getAge() > 0) {
        TextView tvAge = getBinding().tvAge;
        Intrinsics.checkNotNullExpressionValue(tvAge, "binding.tvAge");
        tvAge.setText(String.valueOf(toUser.getAge()));
        tvAge = getBinding().tvAge;
        Intrinsics.checkNotNullExpressionValue(tvAge, "binding.tvAge");
        tvAge.setVisibility(View.VISIBLE);
      } else {
        TextView tvAge = getBinding().tvAge;
        Intrinsics.checkNotNullExpressionValue(tvAge, "binding.tvAge");
        tvAge.setVisibility(View.GONE);
      }
      // An empty or null nickname leaves tvContent with whatever text the layout gives it;
      // otherwise the nickname fills the invite_income_2 format string.
      if (!TextUtils.isEmpty(toUser.getNickname())) {
        TextView textView = getBinding().tvContent;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
        String format = this.getString(R.string.invite_income_2);
        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.invite_income_2)");
        Object[] formatArgs = new Object[]{toUser.getNickname()};
        String content = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(content, "java.lang.String.format(format, *args)");
        textView.setText(content);
      }
      // Gender 1 picks the male badge background; any other value, including 0 or 2, gets the
      // female one.
      if (toUser.getGender() == 1) {
        getBinding().tvAge.setBackgroundResource(R.drawable.age_male_bg);
      } else {
        getBinding().tvAge.setBackgroundResource(R.drawable.age_female_bg);
      }
      // The event carries the other party's id and type, but the gender comes from ShareViewModel
      // rather than from that user.
      StatManager.INSTANCE.track("video_chat",
          new StatEntity("answer_show", null,
              shareViewModel.getUserLevelText(),
              toUser.getUserId(),
              String.valueOf(toUser.getUserType()),
              String.valueOf(ShareViewModel.Companion.getGender())
          ));
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    registerBackPress(true);
    // Only a true value navigates to the accepted-call destination; false is ignored.
    videoCallViewModel.getAcceptedLiveData().observeInFragment(this, (Observer<Boolean>) accepted -> {
      Intrinsics.checkNotNullExpressionValue(accepted, "it");
      if (accepted) {
        FragmentNavigationKt.navigateSafely(this, R.id.action_call_in_accept);
      }
    });
    // Calls from the "strategy" source are rejected automatically after one minute.
    if (TextUtils.equals(videoCallViewModel.getChannelName(), "strategy")) {
      // Posting on the main looper keeps the runnable on the UI thread, where it reads the
      // binding. onDestroyView removes it, so it cannot fire after the view is gone. Outside the
      // strategy channel timeHandler stays null, which is why onDestroyView checks it.
      timeHandler = new Handler(Looper.getMainLooper());
      Intrinsics.checkNotNull(timeHandler);
      timeHandler.postDelayed(new Runnable() {
        @Override
        public final void run() {
          AnswerActions actions = getBinding().getCallInFragment();
          if (actions != null) {
            // Passing false means the timeout is not tracked as a user refusal, but the call is
            // still refused and the activity finished.
            actions.rejectCall(false);
          }
        }
      }, 60000L);
    }
  }

  @Override
  public void onBackPressed() {
    // Back counts as an untracked rejection, the same as the timeout.
    AnswerActions actions = getBinding().getCallInFragment();
    if (actions != null) {
      actions.rejectCall(false);
    }
    // The back handling registered in onViewCreated is switched off before the press is forwarded
    // to the activity, so the forwarded press is not routed back into this method.
    setBackPressEnabled(false);
    requireActivity().onBackPressed();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (timeHandler != null) {
      timeHandler.removeCallbacksAndMessages(null);
    }
    clearViewCache();
  }

  public final class AnswerActions {
    /**
     * Checks run only when the local user is known and has type 1 or below. A level other than 2
     * opens payment with true. Otherwise a balance below the other party's charge opens payment
     * with false; for example, 50 coins against a charge of 60. In both cases the call is then
     * refused without a refuse event. A null local user, or type 2 and above, skips straight to
     * the permission request.
     */
    public final void acceptCall() {
      UserInfo userInfo = (UserInfo) shareViewModel.getUserInfoLiveData().getValue();
      if (userInfo != null) {
        StatManager.INSTANCE.track("video_chat", new StatEntity("answer_click", "answer",
            shareViewModel.getUserLevelText(),
            userInfo.getUserId(),
            String.valueOf(userInfo.getUserType()),
            String.valueOf(userInfo.getGender())
        ));
        if (userInfo.getUserType() <= 1) {
          if (userInfo.getUserLevel() != 2) {
            CallNavigator navigator = CallNavigator.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            navigator.openPayment(context, true);
            rejectCall(false);
            return;
          }
          int goldenCoin = userInfo.getGoldenCoin();
          UserInfo toUser = videoCallViewModel.getToUser();
          // The other party must still be set here; a null throws before the comparison.
          Intrinsics.checkNotNull(toUser);
          if (goldenCoin < toUser.getCharge()) {
            CallNavigator navigator = CallNavigator.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            navigator.openPayment(context, false);
            rejectCall(false);
            return;
          }
        }
      }
      CallInFragment root = CallInFragment.this;
      // The permission request is made on the fragment itself, and only onGranted accepts through
      // RtmManager.
      PermissionRequestKt.requestPermissions(
          root,
          permissions,
          new BaseDialogHandler() {

            @Override
            public void onGranted() {
              RtmManager.Companion.getLazyInstance().acceptCall();
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onShowRationale() {

            }
          }
      );
    }

    /**
     * The refuse flag only decides whether an answer_click/refuse event is tracked. Both values
     * refuse through RtmManager and finish the host activity. The automatic, back and
     * payment-driven rejections pass false.
     */
    public final void rejectCall(boolean refuse) {
      if (refuse) {
        UserInfo userInfo = CallInFragment.this.shareViewModel.getUserInfoLiveData().getValue();
        if (userInfo != null) {
          StatManager.INSTANCE.track("video_chat", new StatEntity("answer_click", "refuse",
              CallInFragment.this.shareViewModel.getUserLevelText(),
              userInfo.getUserId(),
              String.valueOf(userInfo.getUserType()),
              String.valueOf(userInfo.getGender())
          ));
        }
      }
      RtmManager.Companion.getLazyInstance().refuseCall();
      requireActivity().finish();
    }
  }

  @Override
  public void clearViewCache() {
    // A null cache is left alone.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
}
