package com.global.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.PreferenceStore
import app.livedata.NonForeverLiveData
import com.global.repository.net.simple.simpleSafeLaunch
import com.global.repository.user.data.UserInfo
import com.global.repository.user.request.BaseUserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel : ViewModel() {

    companion object {
        var gender = 0
        var userId = ""
        var dataReady = false
    }

    var userInfo: UserInfo? = null
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val levelLiveData = MutableLiveData<Int>()
    val pageEvent = NonForeverLiveData<Int>()
    val refreshEvent = NonForeverLiveData<Int>()

    fun getUserLevelText() : String {
        val info = userInfoLiveData.value
        if (info != null) {
            return info.userLevel.toString()
        }
        return "1"
    }
    fun updateUserInfo(setupInfo: UserInfo? = null, reQuery : Boolean = false) {
        if (setupInfo != null) {
            this.viewModelScope.launch(Dispatchers.Main) {
                userInfoLiveData.value = setupInfo
                gender = setupInfo.gender
                userId = setupInfo.userId
            }
        }
        if (userInfoLiveData.value == null || reQuery) {
            simpleSafeLaunch(this) {
                val userId = PreferenceStore.getStore("zawa_config").getString("user_id") ?: return@simpleSafeLaunch
                val info = BaseUserInfoRequest()
                    .requestUserInfo(userId)
                userInfoLiveData.postValue(info)
                gender = info.gender
                ShareViewModel.userId = info.userId
            }
        }
    }

    fun reset() {
        userInfoLiveData.value = null
        levelLiveData.value = 0
        pageEvent.value = 0
        refreshEvent.value = 0
        userInfo = null
    }

}
