/*
 * Logs the user into the NIM IM SDK with the account and token kept in preferences, retries failed
 * logins on a timer, and tells registered listeners once the post-login data sync completes.
 * autoLogin returns early if the SDK already reports a logged-in state; otherwise an IO thread
 * resets the retry counter, initialises the SDK, logs out and calls login2. login2 starts the
 * login; a failure or exception schedules a RetryLoginTask three seconds later, which bumps the
 * counter and calls login2 again. A successful login registers syncObserver, which notifies
 * listeners when sync completes.
 */
package com.global.nimlib.login

import app.chat.NimConfig
import app.core.Logger
import app.core.PreferenceStore
import lib.common.base.util.thread.AppExecutors
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

/**
 * @Description: 封装IM登录
 */
class IMLoginManager private constructor() {

    companion object {
        private var instance: IMLoginManager? = null

        /**
         * The first call creates the instance while holding the companion's lock; later calls
         * return the cached one.
         */
        fun getInstance(): IMLoginManager {
            return instance ?: synchronized(this) {
                instance ?: IMLoginManager().also { instance = it }
            }
        }
    }

    private val tag = IMLoginManager::class.java.simpleName

    /**
     * Number of retries already made; only autoLogin resets it to 0, so retries from an earlier
     * run do not count against a fresh one.
     */
    private val retryCount = AtomicInteger(0)
    /**
     * Holds the retry waiting on the timer, so that a new login2 call can drop it before starting
     * another attempt.
     */
    private var retryTask: RetryLoginTask? = null
    /**
     * Created on the first failed login; its thread runs every retry, so login2 may run off the IO
     * thread.
     */
    private val timer by lazy { Timer() }

    private var listeners = mutableListOf<IMLoginResultListener>()

    /**
     * 代码内部登录 IM
     */
    fun autoLogin() {
        // An existing session notifies listeners at once, without waiting for a sync event.
        if (isLoggedIn()) {
            notifyLoginSuccess()
            Logger.log(tag, "IM login sync success")
            return
        }

        AppExecutors.io().execute(object : Runnable {
            override fun run() {
                retryCount.set(0)
                val account = PreferenceStore.get("chat_config").getString("yx_uid")
                val token = PreferenceStore.get("chat_config").getString("yx_token")
                // With a missing or empty account or token nothing is attempted and no listener is
                // called.
                if (!account.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    Logger.log(tag, "account = $account")
                    NimConfig.initSdk()
                    NIMClient.getService(AuthService::class.java).logout()
                    login2(account, token)
                }
            }
        })

    }

    // one observer for every login: registering it again adds no second one
    private val syncObserver = Observer<LoginSyncStatus> {
        // Sync states other than completed are ignored.
        if (it == LoginSyncStatus.SYNC_COMPLETED) {
            Logger.log(tag, "IM login sync success")
            notifyLoginSuccess()
        }
    }

    private fun observeSyncStatus() {
        NIMClient.getService(AuthServiceObserver::class.java)
                .observeLoginSyncDataStatus(syncObserver, true)
    }

    /**
     * 判断是否已经登录成功
     */
    fun isLoggedIn(): Boolean {
        val status = NIMClient.getStatus()
        return status == StatusCode.LOGINED
    }

    fun logout2() {
        if (isLoggedIn()) {
            NIMClient.getService(AuthService::class.java).logout()
        }
    }

    /**
     * 调用 NIM 接口登录，失败时最多重试 5 次
     */
    private fun login2(account: String, token: String) {
        retryTask?.cancel()
        retryTask = null
        val info = LoginInfo(account, token)
        val callback = NIMClient.getService(AuthService::class.java).login(info)

        Logger.log(tag, "start loginIM, retryCount = ${retryCount.get()}")
        callback.setCallback(object : RequestCallback<LoginInfo?> {
            override fun onSuccess(param: LoginInfo?) {
                observeSyncStatus()
                // Success reports code 0; onFailed forwards the SDK code, and onException reports
                // nothing.
                NimConfig.onLoginResult(0)
            }

            override fun onFailed(code: Int) {
                Logger.log(tag, "loginIM onFailed, code = $code, retryCount = ${retryCount.get()}")
                NimConfig.onLoginResult(code)
                // Example: failures at counts 0 to 4 each schedule a retry, and the task raises
                // the count first, so the attempt at count 5 is the last; that gives five retries
                // and six attempts in all.
                if (retryCount.get() < 5) {
                    val task = RetryLoginTask(account, token)
                    retryTask = task
                    timer.schedule(task, 3000)
                }
            }

            override fun onException(exception: Throwable) {
                Logger.log(tag, "loginIM onException, message = ${exception.message}")
                if (retryCount.get() < 5) {
                    val task = RetryLoginTask(account, token)
                    retryTask = task
                    timer.schedule(task, 3000)
                }
            }
        })

    }

    @Synchronized
    fun setLoginListener(onIMLoginResultListener: IMLoginResultListener, add: Boolean) {
        if (add) {
            // Adding a listener already present is ignored; removing one that is absent changes
            // nothing.
            if (!listeners.contains(onIMLoginResultListener)) {
                listeners.add(onIMLoginResultListener)
            }
        } else {
            listeners.remove(onIMLoginResultListener)
        }
    }

    @Synchronized
    private fun notifyLoginSuccess() {
        // Runs while holding the instance lock, so a listener that calls setLoginListener from
        // another thread waits until all callbacks finish.
        listeners.forEach { it.onLoginSuccess() }
    }

    private inner class RetryLoginTask(private var uid: String, private var token: String) : TimerTask() {
        override fun run() {
            retryCount.getAndIncrement()
            login2(uid, token)
        }
    }

    interface IMLoginResultListener {
        fun onLoginSuccess()
    }
}
