// Stand-in for the app's Adjust reporter (a wrapper of the Adjust attribution SDK): logs what it would send and the sessions it would count.
package app.stat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.core.ActivityCallback;

import com.global.stat.StatEntity;

public final class AdjustReporter implements StatReporter, ActivityCallback {
    private static final String TAG = "AdjustReporter";

    public AdjustReporter(Context context, boolean sandbox) {
        Log.d(TAG, "init for " + (context == null ? null : context.getPackageName()) + (sandbox ? " (sandbox)" : ""));
    }

    @Override
    public void track(String event, StatEntity entity) {
        Log.d(TAG, "trackEvent " + event + " " + (entity == null ? null : entity.getParams()));
    }

    @Override
    public void logEvent(String event, String extra) {
        Log.d(TAG, "trackEvent " + event + (extra == null ? "" : " " + extra));
    }

    @Override
    public void trackRevenue(String event, double price, String productId) {
        Log.d(TAG, "trackEvent " + event + " revenue " + price + " USD product=" + productId);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    // The other lifecycle events mean nothing to Adjust; written out so that Java needs no Kotlin default bodies.
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity, boolean isBackground) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
