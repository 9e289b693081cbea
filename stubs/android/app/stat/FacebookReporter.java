// Stand-in for the app's Facebook app-events reporter (a wrapper of the Facebook SDK's AppEventsLogger): logs what it would send.
package app.stat;

import android.content.Context;
import android.util.Log;

import com.global.stat.StatEntity;

public final class FacebookReporter implements StatReporter {
    private static final String TAG = "FacebookReporter";

    public FacebookReporter(Context context) {
        Log.d(TAG, "init for " + (context == null ? null : context.getPackageName()));
    }

    @Override
    public void track(String event, StatEntity entity) {
        Log.d(TAG, "logEvent " + event + " " + (entity == null ? null : entity.getParams()));
    }

    @Override
    public void logEvent(String event, String extra) {
        Log.d(TAG, "logEvent " + event + (extra == null ? "" : " " + extra));
    }

    @Override
    public void trackRevenue(String event, double price, String productId) {
        Log.d(TAG, "logPurchase " + event + " " + price + " USD product=" + productId);
    }
}
