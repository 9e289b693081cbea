/*
 * Finds and caches the current process name and tells whether this is the main process, whose name
 * equals the package name. init must run first, because the pre-P lookup and isMainProcess both
 * read the stored application.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Which process this is: the app runs its start work only in the main process.
 */
public final class ProcessInfo {
    public static final ProcessInfo instance = new ProcessInfo();
    private Application application;
    private String processName;

    public void init(Application app) {
        application = app;
    }

    public String getProcessName() {
        // The name is resolved only once, but a null result is not cached, so a failed lookup runs
        // again on the next call.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) processName = info.processName;
                }
            }
        }
        return processName;
    }

    public boolean isMainProcess() {
        String name = getProcessName();
        // A name that could not be resolved counts as the main process.
        return name == null || name.equals(application.getPackageName());
    }
}
