package app.core;

import android.content.Context;

public final class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Rounds half up: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(AppContextHolder.getContext(), dp);
    }

    /** Screen adaptation (pt units): the screen's width counts designWidth pt. */
    public static void adaptWidth(android.content.res.Resources resources, int designWidth) {
        android.util.DisplayMetrics dm = resources.getDisplayMetrics();
        // A pt is 1/72 inch, so xdpi = widthPixels * 72 / designWidth. For example, 1080 px and
        // 360 pt give 216.
        dm.xdpi = dm.widthPixels * 72f / designWidth;
    }

    /** Screen adaptation (pt units): the screen's height counts designHeight pt. */
    public static void adaptHeight(android.content.res.Resources resources, int designHeight) {
        android.util.DisplayMetrics dm = resources.getDisplayMetrics();
        // Also writes xdpi, the value pt units use, so calling it replaces any width adaptation.
        dm.xdpi = dm.heightPixels * 72f / designHeight;
    }
}
