/*
 * Holds the current user's info for screens to observe and copies gender and id into companion
 * fields, so other code can read them without an instance. updateUserInfo can run two paths in one
 * call: it applies a supplied UserInfo on the main thread, and it fetches by the id stored in
 * preferences when nothing is loaded yet or reQuery is set. isLogin and getStatExtra both test
 * that stored id. reset clears all observable state.
 */
package com.global.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.PreferenceStore
import app.livedata.NonForeverLiveData
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.repository.user.request.BaseUserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {

    companion object {
        /**
         * Companion fields are shared by every instance and are overwritten by each load in
         * updateUserInfo.
         */
        var gender = 0
        var userId = ""
        var dataReady = false
        /**
         * The private setter leaves setAuditMode as the only writer, which Java callers reach as a
         * static method.
         */
        var auditMode = false
            private set

        @JvmStatic
        fun setAuditMode(mode: Boolean) {
            auditMode = mode
        }

        /** The user's level, sent with the usage stats. */
        @JvmStatic
        fun getStatExtra(): Int = if (TextUtils.isEmpty(PreferenceStore.get("zawa_config").getString("user_id"))) 0 else 1

        @JvmStatic
        fun isLogin() = !TextUtils.isEmpty(PreferenceStore.get("zawa_config").getString("user_id"))
    }

    var userInfo: UserInfo? = null
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val levelLiveData = MutableLiveData<Int>()
    val pageEvent = NonForeverLiveData<Int>()
    val refreshEvent = NonForeverLiveData<Int>()

    /**
     * Returns "1" until a UserInfo has arrived, for example while the first fetch is still
     * running.
     */
    val userLevelText: String get() {
        val info = userInfoLiveData.value
        if (info != null) {
            return info.userLevel.toString()
        }
        return "1"
    }
    /**
     * The block launched at 53 is dispatched to run later, so the null check at 59 still sees no
     * value and a fetch starts even when setupInfo is given and reQuery is false.
     */
    fun updateUserInfo(setupInfo: UserInfo? = null, reQuery : Boolean = false) {
        if (setupInfo != null) {
            this.viewModelScope.launch(Dispatchers.Main) {
                userInfoLiveData.value = setupInfo
                gender = setupInfo.gender
                userId = setupInfo.userId
            }
        }
        if (userInfoLiveData.value == null || reQuery) {
            safeLaunch(this) {
                // If no id is stored, the coroutine ends without a request or an update.
                val userId = PreferenceStore.get("zawa_config").getString("user_id") ?: return@safeLaunch
                val info = BaseUserInfoRequest()
                    .requestUserInfo(userId)
                // postValue delivers the value on the main thread, whichever thread safeLaunch
                // runs this block on.
                userInfoLiveData.postValue(info)
                gender = info.gender
                // Qualified because the local userId shadows the companion field.
                ShareViewModel.userId = info.userId
            }
        }
    }

    fun reset() {
        // setValue must be called on the main thread, so reset has the same requirement.
        userInfoLiveData.value = null
        levelLiveData.value = 0
        pageEvent.value = 0
        refreshEvent.value = 0
        userInfo = null
    }

}
