/*
 * Runs a third-party sign-in and then a server login, and publishes the outcomes through LiveData.
 * One lazily created FacebookLogin instance has a listener that writes its result into
 * loginResult. The host must forward activity results to onThirdPartyActivityResult for that
 * listener to fire. A later doLogin call reads loginResult and exchanges it with the server. If
 * the account is registered, doLogin also persists the session and starts the IM login.
 * loginChannel is recorded when a login starts and is read later by the success and failure stats
 * events.
 */
package com.global.zawa.user.login

import android.content.Intent
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppContextHolder
import app.core.PreferenceStore
import app.core.ToastUtils
import app.lifecycle.CookieHelper
import app.network2.MainNetworkApi
import app.stat.StatManager
import app.user.UserSession
import com.global.repository.net.simple.safeLaunch
import com.global.nimlib.IMAssistant
import com.global.nimlib.login.IMLoginManager
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.R
import com.global.zawa.user.request.LoginRequest
import user.login.UserInfo2
import user.login.facebook.FacebookLogin
import user.login.facebook.FacebookUserInfo

class LoginViewModel(val shareViewModel: ShareViewModel) : ViewModel() {
    private val loginRequest = LoginRequest()
    val loginResult = MutableLiveData<UserInfo2>()
    val userInfo = MutableLiveData<UserInfo>()
    val loadingState = MutableLiveData(false)
    private var loginChannel = ""

    private var thirdPartyLoginManager: FacebookLogin? = null

    /**
     * Mirrors the checkbox state directly into loadingState.
     */
    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        loadingState.value = isChecked
    }

    /**
     * Creates the manager if needed; it must be the same instance that started the login, so the
     * callback reaches the listener set up below.
     */
    fun onThirdPartyActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getThirdPartyLoginManager().callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Type 2 launches the Facebook flow and type 3 only sets the channel label; any other value
     * leaves all state unchanged.
     */
    fun startThirdPartyLogin(fragment: Fragment, type: Int) {
        when (type) {
            3 -> {
                loginChannel = "Google"
            }
            2 -> {
                getThirdPartyLoginManager().login(fragment)
                loginChannel = "Facebook"
            }
        }
    }

    /**
     * A success callback with a null user leaves loginResult untouched, while cancel and error
     * clear it to null and show a toast.
     */
    fun getThirdPartyLoginManager(): FacebookLogin {
        if (thirdPartyLoginManager == null) {
            thirdPartyLoginManager = FacebookLogin(AppContextHolder.getContext()).apply {
                setListener(object : FacebookLogin.FacebookLoginListener {
                    override fun onLoginSuccess(userInfo: FacebookUserInfo?) {
                        userInfo?.let { loginResult.value = it }
                    }

                    override fun onLoginCancel() {
                        loginResult.value = null
                        Toast.makeText(
                            AppContextHolder.getContext(), R.string.login_user_canceled,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onLoginError(errorMessage: String?) {
                        loginResult.value = null
                        Toast.makeText(
                            AppContextHolder.getContext(), R.string.login_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })

            }
        }
        // The branch above has always assigned the field by this point, so the cast cannot fail.
        return thirdPartyLoginManager as FacebookLogin
    }

    /**
     * Does nothing if no token comes back. Otherwise the credentials are saved before autoLogin
     * runs, so that call sees them.
     */
    suspend fun updateYXToken(userId: String) {
        loginRequest.getYXToken()?.let {
            PreferenceStore.get("zawa_config").putString("yx_token", it)
            IMAssistant.saveYxCredentials(userId, it)
            IMLoginManager.getInstance().autoLogin()
        }
    }

    fun doLogin() {
        // Returns without doing anything when no third-party result is stored, for example after a
        // cancel or error.
        val value = loginResult.value ?: return
        // The second lambda is the failure path: it tracks a "fail" event, clears userInfo and
        // shows a toast.
        safeLaunch({
            val u = loginRequest.doLoginRequest(
                value.uid, value.token, value.loginType, value.name
            )
            StatManager.logEvent("sign_in_success")
            StatManager.track("login", StatEntity("success", page = loginChannel))
            // The network user is set for both registered and unregistered accounts.
            MainNetworkApi.getInstance().run {
                setUser(u.userId, u.userToken)
            }
            // Only registered accounts are saved to the session, get cookies, update the shared
            // view model and fetch the IM token.
            if (u.registered) {
                UserSession.saveUser(u)
                CookieHelper.setCookies()
                shareViewModel.updateUserInfo(u, true)
                updateYXToken(u.userId)
            }
            // userInfo is posted whether or not the account is registered; observers can read the
            // registered flag from it.
            userInfo.postValue(u)
        }, {
            StatManager.track("login", StatEntity("fail", page = loginChannel))
            userInfo.value = null
            ToastUtils.show(AppContextHolder.getContext(), R.string.login_failed)
        })
    }
}
