/*
 * Reads the screen size in pixels and the status bar height from a context's resources.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, so the height falls
        // back to 0 instead of throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
