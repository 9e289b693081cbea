/*
 * Keeps one PushBannerView per activity and shows push data on it while the app is in the
 * foreground, creating the banner on the first push to that activity. The shared instance is made
 * on the first getInstance call and registers itself with ActivityLifecycleTracker at that moment.
 * When a BaseActivity stops, its banner is hidden; when it is destroyed, the banner is hidden and
 * its map entry dropped. The other lifecycle events defer to ActivityCallback's default
 * implementations.
 */
package app.push;

import android.app.Activity;
import android.util.ArrayMap;

import app.core.ActivityCallback;
import app.core.ActivityTracker;
import app.lifecycle.ActivityLifecycleTracker;

import com.global.baselib.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 推送管理
 */
public final class PushManager implements ActivityCallback {

    public final ArrayMap<Activity, PushBannerView> activityPushes = new ArrayMap<>();

    public PushManager() {
    }

    public final void addPush(Activity activity, PushData pushData) {
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        // Nothing is created or shown while ActivityTracker reports the app in the background, so
        // such pushes are dropped, not queued.
        if (ActivityTracker.Companion.getInstance().isBackground(false)) return;
        if (activity != null) {
            PushBannerView banner = null;
            // Each activity gets one banner, and later pushes to the same activity reuse it.
            if (!activityPushes.containsKey(activity)) {
                banner = new PushBannerView(activity);
                activityPushes.put(activity, banner);
            } else {
                banner = activityPushes.get(activity);
            }
            if (banner != null) {
                banner.showPush(pushData);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity, boolean isBackground) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only BaseActivity instances are handled here and in onActivityDestroyed, so entries for
        // other activities stay in the map until clearAll.
        if (activity instanceof BaseActivity) {
            if (activityPushes.containsKey(activity)) {
                PushBannerView banner = activityPushes.get(activity);
                if (banner != null) {
                    // The entry is kept after a stop, so the next push to this activity reuses the
                    // hidden banner.
                    banner.hide();
                }

            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof BaseActivity) {
            if (activityPushes.containsKey(activity)) {
                PushBannerView banner = activityPushes.get(activity);
                if (banner != null) {
                    banner.hide();
                }
                // Removing the entry releases the map's hold on the destroyed activity and its
                // banner.
                activityPushes.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallback.DefaultImpls.onActivityCreated(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallback.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallback.DefaultImpls.onActivityResumed(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCallback.DefaultImpls.onActivityStarted(this, activity);
    }

    public static final class Companion {
        public Companion() {
        }

        public final PushManager getInstance() {
            // The static field is read outside the lock and again inside it, so concurrent first
            // calls create and register only one manager.
            PushManager instance = PushManager.instance;
            if (instance == null) {
                synchronized (PushManager.class) {
                    instance = PushManager.instance;
                    if (instance == null) {
                        instance = new PushManager();
                        PushManager.setInstance(instance);
                        // banners are taken down when their activity stops or goes
                        ActivityLifecycleTracker.Companion.getInstance().registerCallback(instance, true);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Reset by clearAll, so the next getInstance builds and registers a fresh manager.
     */
    public static PushManager instance;

    public static final Companion Companion = new Companion();

    /** The one PushManager, made (and registered for the activities' lifecycle) on first use. */
    public static PushManager getInstance() {
        return Companion.getInstance();
    }

    public static void setInstance(PushManager instance) {
        PushManager.instance = instance;
    }

    /**
     * Passes false to the same registerCallback used at creation, then empties the map without
     * hiding the banners it held and clears the static instance.
     */
    public final void clearAll() {
        ActivityLifecycleTracker.Companion.getInstance().registerCallback(this, false);
        this.activityPushes.clear();
        instance = null;
    }
}
