package com.global.zawa.call.state

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppContextHolder
import app.core.Logger
import app.livedata.NonForeverLiveData
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.call.VideoCallManager
import com.global.zawa.call.request.CallRequest

class VideoCallViewModel(bundle: Bundle?, val selfUserId:String?, private val selfUid:Int?)
    : ViewModel() {

    var caller = false
    var callerUid = 0
    var answerUid = 0
    private val callRequest : CallRequest by lazy {
        CallRequest()
    }
    var channelName: String? = ""
    val tokenLiveData = NonForeverLiveData<String>()
    val refusedLiveData = NonForeverLiveData<Boolean>()
    val remoteLeftLiveData = NonForeverLiveData<Boolean>()
    val acceptedLiveData = NonForeverLiveData<Boolean>()
    val answeredLiveData = NonForeverLiveData<Boolean>()
    val connectedEvent = MutableLiveData<Boolean>()
    val videoLiveData = NonForeverLiveData<Boolean>()
    private var callStatus = 0
    var toUser: UserInfo? = null

    private var ringtone: Ringtone? = null

    val isCallReady: Boolean
    get() {
        return (toUser != null && !toUser?.userId.isNullOrEmpty()
                && !channelName.isNullOrEmpty()
                && !selfUserId.isNullOrEmpty()
                && callStatus != 0)
    }

    init {
        bundle?.let {
            callStatus = it.getInt("call_status", 0)
            toUser = it.getParcelable("to_user_info")
            channelName = it.getString("channel")
        }
    }

    fun joinRtcChannel() {
        Logger.log("rtm", "join rtc ${channelName}")
        safeLaunch(this) {
            var token = tokenLiveData.value
            if (token.isNullOrEmpty()) {
                token = callRequest.getAgoraToken(1, channelName!!)
            }
            VideoCallManager.lazyInstance.joinChannel(token!!, channelName!!, null, selfUid ?: 0)
        }
    }

    fun playRingtone() {
        try {
            if (ringtone == null) {
                val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                ringtone = RingtoneManager.getRingtone(AppContextHolder.getContext(), notification)
            }
            ringtone?.play()
        } catch (ex: Exception){}
    }

    fun requestCallConnected(){
        if (channelName.isNullOrEmpty()
            || TextUtils.equals(channelName,"strategy")
        ) return

        toUser?.let {
            val callUserId = if(caller) selfUserId else it.userId
            val answerUserId = if(caller) it.userId else selfUserId
            val callAgoraUid = if (caller) callerUid else answerUid
            val answerAgoraUid = if (caller) answerUid else callerUid
            safeLaunch({
                val result = callRequest.callConnected(callUserId!!, callAgoraUid.toString(), answerUserId!!, answerAgoraUid.toString(), channelName!!)
                Logger.log("rtm", "callConnected result = ${result}")
            }, false)
        }
        connectedEvent.postValue(true)
    }

    fun stopRingtone() {
        try {
            ringtone?.stop()
        } catch (ex : Exception){}
    }
}
