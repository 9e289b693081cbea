/*
 * Reports a tablet when the screen size class is large or extra-large.
 */
package app.core;

import android.content.res.Configuration;

public final class DeviceUtils {

    public static boolean isTablet() {
        // Needs AppContextHolder.init first.
        return (AppContextHolder.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
