/*
 * Holds the profile screen's display values as observable fields for data binding, and runs
 * logout. updateUserInfo copies a UserInfo into those fields; doLogout clears the session, cookies
 * and IM login on an IO coroutine, then invokes the caller's callback on the main thread.
 */
package com.global.zawa.mine

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.CookieHelper
import app.user.UserSession
import com.global.nimlib.login.IMLoginManager
import com.global.repository.user.data.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel : ViewModel() {

    val avatarUrl = ObservableField("")
    val nickname = ObservableField("")
    val bio = ObservableField("")
    val uid = ObservableField("")

    fun updateUserInfo(userInfo: UserInfo) {
        avatarUrl.set(userInfo.profilePhoto)
        nickname.set(userInfo.nickname)
        bio.set(userInfo.bio)
        // Prefixed for display; for example, userId 1024 becomes "UID: 1024".
        uid.set("UID: ${userInfo.userId}")
    }

    fun doLogout(logout: CoroutineScope.() -> Unit) {
        // Launched in viewModelScope, so if the view model is cleared first, the work is cancelled
        // and the callback never runs.
        viewModelScope.launch(Dispatchers.IO) {
            UserSession.clearSession()
            CookieHelper.clearCookies()
            IMLoginManager.getInstance().logout2()
            withContext(Dispatchers.Main) {
                logout(this)
            }
        }
    }
}
