package app.core;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Holds the application context and name for code that has no context of its own.
 */
public final class AppContextHolder {
    /**
     * Null until init runs, so every helper reading it fails before then.
     */
    public static Context context;
    private static String appName;

    public static void init(Application application, String name) {
        context = application;
        appName = name;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppName() {
        return appName;
    }

    /** Folder for files the app writes itself (camera captures, crops). */
    public static File getDirectory() {
        // Falls back to internal storage when the external files folder is unavailable, under a
        // "capture" subfolder.
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "capture");
        dir.mkdirs();
        return dir;
    }
}
