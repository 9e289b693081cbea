/*
 * Keeps a process-wide record of which BaseActivity screens exist and whether the app has gone to
 * the background, acting as the application's activity lifecycle callbacks. Created BaseActivity
 * instances are appended to a shared list and removed when destroyed, so the last entry is the
 * newest live one. Start and stop events move a counter of started activities, and reaching zero
 * sets a background flag, which isBackground can also confirm by asking the system which package
 * owns the top task.
 */
package app.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.global.baselib.ui.BaseActivity
import java.util.LinkedList

class ActivityTracker : Application.ActivityLifecycleCallbacks {

  /**
   * 已启动的 Activity 数量
   */
  var startedCount = 0

  /**
   * Set to true only by a stop that brings the started count to 0; any start clears it again.
   */
  var inBackground = false


  companion object {
    private var instance: ActivityTracker? = null
    /**
     * Kept in the companion, so the list is shared by all tracker instances and survives a tracker
     * being replaced through setInstance.
     */
    private val activities = LinkedList<BaseActivity>()

    fun getInstance(): ActivityTracker {
      return obtainInstance()
    }

    fun setInstance(tracker: ActivityTracker?) {
      instance = tracker
    }

    /**
     * Reads instance and, only when it is null, takes the companion lock and checks again before
     * creating and storing a tracker, so callers that race past the first check end up with the
     * one stored inside the lock.
     */
    fun obtainInstance(): ActivityTracker {
      var tmp = instance
      if (tmp == null) {
        synchronized(this) {
          tmp = instance
          if (tmp == null) {
            tmp = ActivityTracker()
            setInstance(tmp)
          }
        }
      }
      return tmp!!
    }
  }

  /**
   * 加入Activity栈
   */
  fun addActivity(activity: BaseActivity) {
    activities.add(activity)
  }

  fun getTopActivity(): BaseActivity? {
    return activities.lastOrNull()
  }

  /**
   * Compares the package of the top activity in the most recent task with this app's package. If
   * getRunningTasks throws SecurityException or returns null or an empty list, or the top activity
   * is null, the answer is true, i.e. another app is assumed to be on top.
   */
  fun isOtherAppOnTop(): Boolean {
    val am = AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var runningTasks: MutableList<ActivityManager.RunningTaskInfo?>? = null
    try {
      runningTasks = am.getRunningTasks(1)
    } catch (e: SecurityException) {
      // ignore
    }
    if (runningTasks != null && runningTasks.isNotEmpty()) {
      val cn = runningTasks[0]?.topActivity
      return cn?.packageName != AppContextHolder.getContext().packageName
    }
    return true
  }

  /**
   * With useActivityCount true, the lifecycle flag and the running-task check must both report
   * background; otherwise the flag alone decides.
   */
  fun isBackground(useActivityCount: Boolean): Boolean {
    return if (useActivityCount) {
      inBackground && isOtherAppOnTop()
    } else {
      inBackground
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity is BaseActivity) {
      addActivity(activity)
    }
  }

  override fun onActivityStarted(activity: Activity) {
    inBackground = false
    startedCount++
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
    // 闪屏 类不进行处理
    inBackground = false
    startedCount--
    if (startedCount == 0 && !TextUtils.equals(activity.javaClass.simpleName, "SplashActivity")) {
      // Reached only when the last started activity stops and its simple class name is not
      // SplashActivity; a stop of that class leaves the flag false even at a count of 0.
      inBackground = true
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    if (activity is BaseActivity) {
      activities.remove(activity)
    }
  }
}
