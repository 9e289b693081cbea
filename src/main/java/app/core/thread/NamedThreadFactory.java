/*
 * Makes daemon threads for an executor; each thread gets a numbered name and sets its own Android
 * priority before it runs its task.
 */
package app.core.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads named after their pool, run at the given Android thread priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // The priority is set inside the new thread because setThreadPriority applies to the
            // calling thread.
            Process.setThreadPriority(priority);
            runnable.run();
        }, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
