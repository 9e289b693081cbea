/*
 * Receives every activity lifecycle event of the application, hands each one first to the shared
 * ActivityTracker, then forwards it to registered ActivityCallback listeners through dispatchEvent
 * using integer codes. Around that forwarding it times foreground use, from the first start while
 * startTime is 0 until a stop after which the tracker reports background, then records the elapsed
 * milliseconds as a "time" stat. Resuming any activity except SplashActivity takes the pending
 * call bundle held by RtmManager and opens the incoming video call screen. The chatting flag is
 * switched when the tracker's started count reaches 1 or 0. One instance is created lazily through
 * Companion.getInstance.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.global.nimlib.IMAssistant;
import com.global.repository.ShareViewModel;
import com.global.stat.StatEntity;
import com.global.zawa.call.RtmManager;
import com.soundcloud.android.crop.CropImageActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import app.call.CallNavigator;
import app.core.ActivityCallback;
import app.core.ActivityTracker;
import app.core.AppContextHolder;
import app.core.WindowUtils;
import app.stat.StatManager;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Stays null until Companion.getInstance creates the tracker on its first call.
     */
    public static ActivityLifecycleTracker instance;
    /**
     * Wall-clock milliseconds at the start of the current foreground stretch; 0 means nothing is
     * being timed.
     */
    public long startTime;
    /**
     * Listeners in registration order; read and changed only inside synchronized methods of this
     * object.
     */
    public final List<ActivityCallback> callbacks = new ArrayList<>();

    public static final Companion Companion = new Companion();

    /**
     * Codes map to listener methods: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6
     * destroyed; any other code calls nothing. isBackground is passed only to onActivityStopped.
     */
    public final synchronized void dispatchEvent(Activity activity, int code, boolean isBackground) {
        for (ActivityCallback next : callbacks) {
            switch (code) {
                case 1:
                    next.onActivityCreated(activity);
                    break;
                case 2:
                    next.onActivityStarted(activity);
                    break;
                case 3:
                    next.onActivityResumed(activity);
                    break;
                case 4:
                    next.onActivityPaused(activity);
                    break;
                case 5:
                    next.onActivityStopped(activity, isBackground);
                    break;
                case 6:
                    next.onActivityDestroyed(activity);
                    break;
            }
        }
    }

    /**
     * Adding skips a listener already present by equals, so each listener gets an event once;
     * removing an absent listener does nothing.
     */
    public final synchronized void registerCallback(ActivityCallback activityCallback, boolean isRegister) {
        if (isRegister) {
            if (!callbacks.contains(activityCallback)) {
                callbacks.add(activityCallback);
            }
        } else {
            callbacks.remove(activityCallback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityTracker.Companion.getInstance().onActivityCreated(activity, bundle);
        // These two activity types get the window style with flag true before any listener hears
        // of the creation.
        if ((activity instanceof MatisseActivity) || (activity instanceof CropImageActivity)) {
            WindowUtils.applyWindowStyle(activity.getWindow(), true);
        }
        dispatchEvent(activity, 1, false);
        // Each creation records an "active" stat that carries only the activity's simple class
        // name.
        StatManager.INSTANCE.track("active", new StatEntity(null, null, activity.getClass().getSimpleName(), null, null, null));
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.Companion.getInstance().onActivityDestroyed(activity);
        dispatchEvent(activity, 6, false);
    }


    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.Companion.getInstance().onActivityPaused(activity);
        dispatchEvent(activity, 4, false);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.Companion.getInstance().onActivityResumed(activity);
        //启动页回调之外
        if (!TextUtils.equals(activity.getClass().getSimpleName(), "SplashActivity")) {
            Bundle pendingCallBundle = RtmManager.Companion.getInstance().getPendingCallBundle();
            if (pendingCallBundle != null) {
                CallNavigator.INSTANCE.openVideoCallIn(
                        AppContextHolder.getContext(),
                        pendingCallBundle
                );
            }
            // Cleared whether or not a bundle was found, so one pending call opens the call screen
            // at most once.
            RtmManager.Companion.getInstance().setPendingCallBundle(null);
        }
        dispatchEvent(activity, 3, false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityTracker.Companion.getInstance().onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker activityTracker = ActivityTracker.Companion.getInstance();
        activityTracker.onActivityStarted(activity);
        // Read after this start has been recorded, so a count of 1 means this is the only started
        // activity.
        if (activityTracker.getStartedCount() == 1) {
            IMAssistant.Companion.setChattingAccount2(false);
        }
        dispatchEvent(activity, 2, false);
        // Later starts keep the earlier value, so the measured span covers the whole foreground
        // stretch and not just the last activity.
        if (this.startTime == 0) this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityTracker activityTracker = ActivityTracker.Companion.getInstance();
        activityTracker.onActivityStopped(activity);
        // A count of 0 after recording this stop sets the flag true, unless the stopping activity
        // is SplashActivity.
        if (activityTracker.getStartedCount() == 0 && !TextUtils.equals(activity.getClass().getSimpleName(), "SplashActivity")) {
            IMAssistant.Companion.setChattingAccount2(true);
        }
        // The background state is read after the tracker has recorded this stop, so listeners see
        // the state that follows it.
        dispatchEvent(activity, 5, activityTracker.isBackground(false));
        if (activityTracker.isBackground(false)) {
            // usage time since the app came to the foreground
            StatManager.INSTANCE.track("time", new StatEntity("use", null, null,
                    String.valueOf(System.currentTimeMillis() - startTime),
                    null, String.valueOf(ShareViewModel.Companion.getStatExtra())));
            // Example: startTime 1,000,000 and a stop at 1,045,000 report "45000"; resetting to 0
            // lets the next start open a new span.
            startTime = 0;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Double-checked creation: the unlocked read covers the usual case, and the second read
         * under the Companion lock keeps two threads from each building a tracker.
         */
        public final ActivityLifecycleTracker getInstance() {
            ActivityLifecycleTracker activityLifecycleTracker = ActivityLifecycleTracker.instance;
            if (activityLifecycleTracker == null) {
                synchronized (this) {
                    activityLifecycleTracker = ActivityLifecycleTracker.instance;
                    if (activityLifecycleTracker == null) {
                        activityLifecycleTracker = new ActivityLifecycleTracker();
                        ActivityLifecycleTracker.instance = activityLifecycleTracker;
                    }
                }
            }
            return activityLifecycleTracker;
        }
    }

}
