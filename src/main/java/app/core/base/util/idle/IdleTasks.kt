package app.core.base.util.idle

import android.os.Looper

/**
 * Runs work when the main thread is idle; a task returning true runs again at the next idle time.
 */
class IdleTasks {
    fun add(task: () -> Boolean) {
        // The handler stays queued while task returns true; false removes it. Looper.getQueue
        // needs API 23.
        Looper.getMainLooper().queue.addIdleHandler { task() }
    }

    companion object {
        @JvmField
        val instance = IdleTasks()
    }
}
