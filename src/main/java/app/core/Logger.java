/*
 * Debug-level logging behind one process-wide switch that starts on; a null message is logged as
 * "null".
 */
package app.core;

import android.util.Log;

public final class Logger {
    private static boolean debug = true;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }
}
