/*
 * Drives the main screen's startup and call flows. It reports app boot once per process and
 * refreshes the audit flag from remote config on every call. It logs in to RTM with a fetched
 * token. Shared page state decides whether a pending user moves into this model's LiveData or a
 * video-chat user is fetched and a strategy call opened.
 */
package com.global.zawa

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.call.CallNavigator
import app.core.AppContextHolder
import app.core.PreferenceStore
import app.lifecycle.CookieHelper
import app.livedata.NonForeverLiveData
import com.global.repository.ShareViewModel
import com.global.repository.config.ConfigRequest
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.call.RtmManager
import com.global.zawa.call.request.CallRequest
import com.global.zawa.user.request.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class MainViewModel : ViewModel() {
    companion object {
        /**
         * Held in the companion object, so it is shared by every instance: cookie setup and the
         * boot report run once per process.
         */
        private var localConfigInitialized = false
    }

    /**
     * Set before the launch so repeat calls return early; only the trailing block passed to
     * safeLaunch clears it again.
     */
    private var rtmLoginStarted = false
    private val requiredCallStatus: Int = 3
    private val allowedCallStatuses: List<Int> = listOf(3, 7, 9)

    private val userInfoRequest: UserInfoRequest by lazy { UserInfoRequest() }
    private val configRequest: ConfigRequest by lazy { ConfigRequest() }
    val userInfoLiveData = MutableLiveData<UserInfo>()
    private val callRequest: CallRequest by lazy { CallRequest() }

    // Guards against launching more than one video chat fetch at a time
    private val canShowVideoChatDialog = AtomicBoolean(true)

    val auditModeLiveData = NonForeverLiveData<Boolean>()

    fun initLocalConfig(){
        if (!localConfigInitialized) {
            localConfigInitialized = true
            safeLaunch({
                CookieHelper.setCookies()
                configRequest.reportAppBoot()
            }, false)
        }

        safeLaunch({
            val remoteConfig = configRequest.getRemoteConfig()
            ShareViewModel.setAuditMode(remoteConfig?.auditMode ?: false)
        }, false)
    }

    //开启语音通话Rtm进行登录
    fun loginCallRtm() {
        if (rtmLoginStarted) return
        rtmLoginStarted = true
        safeLaunch({
            val token = callRequest.getAgoraToken(2, "")
            // Login happens only when a stored user_id exists; without one the token is fetched,
            // no login runs and the flag stays set.
            PreferenceStore.get("zawa_config").getString("user_id")?.let { uid ->
                RtmManager.getInstance().login(token, uid, null)
            }
        }) { rtmLoginStarted = false }
    }


    fun startStrategyCall(userInfo: UserInfo?) {
        val bundle = Bundle()
        bundle.putParcelable("to_user_info", userInfo)
        bundle.putString("channel", "strategy")
        bundle.putInt("call_status", 2)
        CallNavigator.openVideoCallIn(AppContextHolder.getContext(), bundle)
    }

    fun resetCallState(shareViewModel: ShareViewModel) {
        val user = shareViewModel.userInfoLiveData.value
        // A null user counts as non-VIP and continues; userLevel 2 or userType 2 or more returns
        // early.
        val isVipUser = user != null && (user.userLevel == 2 || user.userType > 1)
        if (isVipUser) return

        val pageEvent = shareViewModel.pageEvent.value
        if (pageEvent != requiredCallStatus) {
            return
        }
        // The pending user is handed over, then pageEvent is reset to 0 and userInfo cleared, so
        // the same event is not handled twice.
        userInfoLiveData.value = shareViewModel.userInfo
        shareViewModel.pageEvent.value = 0
        shareViewModel.userInfo = null
    }

    fun checkShowVideoChatDialogType2(shareViewModel: ShareViewModel) {
        val user = shareViewModel.userInfoLiveData.value
        val isVipUser = user != null && (user.userLevel == 2 || user.userType > 1)
        if (isVipUser) return

        // refreshEvent must be 3, 7 or 9, so a null value also returns.
        if (!allowedCallStatuses.contains(shareViewModel.refreshEvent.value)) return

        // compareAndSet lets one caller through while a fetch is in flight; later calls skip until
        // the flag is set back to true.
        if (canShowVideoChatDialog.compareAndSet(true, false)) {
            safeLaunch({
                val userInfo = userInfoRequest.getVideoChatUserInfo()
                // Navigation runs on the main dispatcher, and the flag is released only after the
                // call screen is opened.
                withContext(Dispatchers.Main) {
                    startStrategyCall(userInfo)
                }
                canShowVideoChatDialog.set(true)
            }) { canShowVideoChatDialog.set(true) }
        }
    }

}
