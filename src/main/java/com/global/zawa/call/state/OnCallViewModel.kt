/*
 * Runs the billing and server side of a paid call. createLiveHubCall and destroyLiveHubCall open
 * and close the remote call session, and the token comes back through rtcToken. requestBalance
 * decides whether billing applies, then hands off to startBilling, which charges the coin balance
 * once a minute on a background Timer through CoinDeductionTask. That task, cancelTimers and
 * endCall share the balance, coinTask and timer fields. endCall stops billing, records the call
 * duration, reports the disconnect, refreshes the user's coin count and then raises
 * callEndedEvent.
 */
package com.global.zawa.call.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.core.EventViewModel
import app.core.Logger
import app.livedata.NonForeverLiveData
import app.stat.StatManager
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.call.request.CallRequest
import java.util.Timer
import java.util.TimerTask

class OnCallViewModel(
    private val callId: String?,
    private val chargePerMinute: Int,
    private val userInfo: UserInfo?,
    private val rtcToken: NonForeverLiveData<String>
) : EventViewModel() {

    /**
     * Lazy, so a CallRequest is only built when the first request needs it.
     */
    private val callRequestHolder: Lazy<CallRequest> = lazy { CallRequest() }

    val coinsExhaustedEvent = MutableLiveData<Boolean>()
    val callEndedEvent = MutableLiveData(false)
    /**
     * Written by coroutines and by the Timer thread inside CoinDeductionTask.
     */
    private var balance: Long = 0
    /**
     * Stays 0 until requestBalance or startBilling runs, and endCall measures elapsed time from
     * it.
     */
    var lastBillingTime: Long = 0
    private var coinTask: CoinDeductionTask? = null
    private var timer: Timer? = null

    private val callRequest: CallRequest
        get() = callRequestHolder.value

    fun createLiveHubCall(toUid: String, toOriginUid: String) {
        safeLaunch({
            val token = callRequest.createLiveHubCall(
                    roomId = callId ?: "",
                    uid = userInfo?.id ?: 0,
                    remoteUid = toUid,
                    remoteId = toOriginUid
            )
            rtcToken.postValue(token)
        }, false)
    }

    fun destroyLiveHubCall(toUid: String?, fromOutCall: Boolean) {
        // With no remote uid there is nothing to tear down, so only out-of-call callers get the
        // end event.
        if (TextUtils.isEmpty(toUid)) {
            if (fromOutCall) {
                callEndedEvent.postValue(true)
            }
            return
        }
        safeLaunch({
            callRequest.destroyLiveHubCall(
                    roomId = callId ?: "",
                    uid = userInfo?.id ?: 0,
                    remoteUid = toUid!!
            )
            if (fromOutCall) {
                callEndedEvent.postValue(true)
            }
        }) {
            // The error handler posts the same event, so a failed teardown still ends the call.
            if (fromOutCall) {
                callEndedEvent.postValue(true)
            }
        }
    }


    fun endCall(reasons: Array<String>, toUid: String? = null) {
        cancelTimers(false)
        // Integer seconds: a start at 1,000,000 ms and an end at 1,125,500 ms give 125.
        val extras = (System.currentTimeMillis() - lastBillingTime) / 1000
        val stat = StatEntity("time", extras.toString(),
                exp = toUid,
                amount = userInfo?.gender.toString())
        StatManager.track("video_chat", stat)

        val reason = if (reasons.isEmpty()) "normal" else reasons[0]
        Logger.log("rtm", "endCall " + reason)
        // An empty id or "strategy" skips the server disconnect and just signals the end.
        if (TextUtils.isEmpty(callId) || TextUtils.equals(callId, "strategy")) {
            callEndedEvent.postValue(true)
            return
        }
        safeLaunch({
            // Launches its own coroutine, and passes false so it does not post callEndedEvent
            // itself.
            destroyLiveHubCall(toUid, false)
            val result = callRequest.callDisconnected(callId!!, reason)
            Logger.log("rtm", "requestCallDisconnected result = $result")
            val newBalance = callRequest.requestBalance()
            Logger.log("rtm", "endCall balance = $newBalance")
            userInfo?.goldenCoin = newBalance.toInt()
            callEndedEvent.postValue(true)
        }) {
            // On failure, falls back to the locally tracked balance, clamped at 0 because
            // deductions can drive it negative.
            userInfo?.goldenCoin = if (balance < 0L) 0 else balance.toInt()
            callEndedEvent.setValue(true)
        }
    }

    private fun cancelTimers(isNoCoin: Boolean) {
        try {
            coinTask?.run { cancel() }
            coinTask = null
            timer?.run { cancel() }
            timer = null
        } catch (ignored: Exception) {
        }
        // Only the out-of-coins path notifies coinsExhaustedEvent.
        if (isNoCoin) {
            coinsExhaustedEvent.postValue(true)
        }
    }

    fun requestBalance() {
        // Needs a non-null userInfo. Unbilled user types and free calls still mark the start time
        // for endCall.
        if (userInfo?.userType!! > 1 || chargePerMinute <= 0) {
            lastBillingTime = System.currentTimeMillis()
            return
        }
        // If the fetch fails, startBilling runs with the old balance. From the initial 0 with any
        // positive charge, that ends at once as exhausted.
        safeLaunch({
            balance = callRequest.requestBalance()
            Logger.log("rtm", "requestBalance balance = $balance,charge = $chargePerMinute")
            startBilling()

        }) { startBilling() }
    }

    private fun startBilling() {
        lastBillingTime = System.currentTimeMillis()
        // Example: a balance of 50 with a charge of 60 stops here, while 120 starts the timer.
        if (balance < chargePerMinute) {
            cancelTimers(true)
            return
        }
        coinTask?.cancel()
        coinTask = null
        coinTask = CoinDeductionTask(chargePerMinute)
        timer = Timer()
        // A delay of 0 charges the first minute immediately, then one charge every 60 s.
        timer!!.scheduleAtFixedRate(coinTask, 0, 60000)
    }

    // Deducts the charge from the balance once a minute and stops billing when it runs out.
    private inner class CoinDeductionTask(private val chargePerMinute: Int) : TimerTask() {

        override fun run() {
            balance -= chargePerMinute
            Logger.log("rtm", "pay coin balance = $balance")
            // With 120 and 60, ticks leave 60, then 0, then -60, and only that third tick stops
            // billing.
            if (balance < 0) {
                cancelTimers(true)
            }
        }
    }
}
