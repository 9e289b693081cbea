/*
 * Provides two executors. main posts each task to the main looper's queue, even when called from
 * the main thread. io is one fixed pool of three background-priority threads shared by every
 * caller.
 */
package lib.common.base.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread, and a small pool for background work.
 */
public final class AppExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO = Executors.newFixedThreadPool(3, new app.core.thread.NamedThreadFactory("app-io", android.os.Process.THREAD_PRIORITY_BACKGROUND));

    public static Executor main() {
        return MAIN::post;
    }

    public static Executor io() {
        return IO;
    }
}
