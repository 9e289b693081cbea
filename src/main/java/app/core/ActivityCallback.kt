package app.core

import android.app.Activity

/**
 * What a part of the app wants to hear of the activities' lifecycle (dispatched by ActivityLifecycleTracker).
 */
interface ActivityCallback {
    /**
     * Every method defaults to doing nothing, so implementers override only what they need.
     */
    fun onActivityCreated(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity, isBackground: Boolean) {}
    fun onActivityDestroyed(activity: Activity) {}
}
