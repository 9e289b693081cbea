/*
 * Sets the status bar colour and icon shade on an activity's window, and pads views so their
 * content clears a status bar drawn over them.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon mode, and views that sit under a transparent status bar.
 */
public final class WindowUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window paints the colour given to setStatusBarColor only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Dark icons on a light bar when {@code dark} is true. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        applyWindowStyle(activity.getWindow(), dark);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        applyWindowStyle(activity.getWindow(), light);
    }

    public static void applyWindowStyle(Window window, boolean darkIcons) {
        View decor = window.getDecorView();
        // Existing visibility flags are kept, and the two layout flags let content extend under
        // the status bar.
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This runs after the flags are applied, so any colour set earlier through
        // setStatusBarColor is replaced by transparent.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setWindowFlags(Activity activity, int flags) {
        // The mask also covers FLAG_FULLSCREEN, so fullscreen is cleared whenever flags does not
        // contain it.
        activity.getWindow().setFlags(flags, flags | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Moves the view's content below the status bar. */
    public static void setStatusBarPadding(View view) {
        // Adds to the current top padding instead of replacing it: with a top of 8 and a bar of
        // 63, each call raises the padding by 63.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenUtils.getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void updateView(View view) {
        setStatusBarPadding(view);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
