/*
 * Reports the display density and the platform SDK level as strings through one shared instance;
 * the density comes from the resources of the context that AppContextHolder holds.
 */
package app.core.base.net;

import android.os.Build;

import app.core.AppContextHolder;

/**
 * Device facts sent along with requests and stats.
 */
public final class NetUtils {
    private static final NetUtils INS = new NetUtils();

    public static NetUtils getIns() {
        return INS;
    }

    public String getDensity() {
        return String.valueOf(AppContextHolder.getContext().getResources().getDisplayMetrics().density);
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
