/*
 * Wraps the call endpoints of CallApi as suspend functions that each return one plain value.
 * Methods that post data build a JSONObject, serialize it into a UTF-8 JSON request body and pass
 * it to the matching CallApi method, while the others pass their arguments directly. Each method
 * casts the response's data to the type it expects, so data of another type throws
 * ClassCastException rather than producing a default. The lazily created API instance is the only
 * shared state, and nothing here enforces an order between calls.
 */
package com.global.zawa.call.request

import android.annotation.SuppressLint
import app.call.api.CallApi
import app.network2.MainNetworkApi
import com.global.net.base.BaseRequest
import com.global.repository.net.dada.CommonRemoteData
import com.global.repository.net.dada.ZawaRemoteData
import com.global.zawa.call.data.AgoraTokenData
import com.global.zawa.call.data.BalanceRemoteData
import com.global.zawa.call.data.CheckVideoCallData
import com.global.zawa.call.data.LiveHubTokenData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@SuppressLint("CheckResult")
class CallRequest : BaseRequest() {


    /**
     * Created on first use, then reused by every request method of this instance.
     */
    private val callInterface: CallApi by lazy {
        MainNetworkApi.getInstance().create(CallApi::class.java)
    }

    /**
     * 主动呼叫
     */
    suspend fun callConnected(
        callUserId: String,
        callAgoraUid: String,
        answerUserId: String,
        answerAgoraUid: String,
        channelName: String
    ): Boolean {
        val jsonObject = JSONObject()
        jsonObject.put("callUserId", callUserId)
        jsonObject.put("callAgoraUid", callAgoraUid)
        jsonObject.put("answerUserId", answerUserId)
        jsonObject.put("answerAgoraUid", answerAgoraUid)
        jsonObject.put("channelName", channelName)
        val body = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        // Suspends until createChannel returns; any exception it throws reaches the caller, since
        // nothing here catches it.
        val result = callInterface.createChannel(body)
        val callRemoteData = result.data as CommonRemoteData
        return callRemoteData.valid()
    }

    /**
     * 主动挂断
     */
    suspend fun callDisconnected(channelName: String, reason: String): Boolean {
        val jsonObject = JSONObject()
        jsonObject.put("channelName", channelName)
        jsonObject.put("reason", reason)
        val body = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        val result = callInterface.destroyChannel(body)
        val callRemoteData = result.data as CommonRemoteData
        return callRemoteData.valid()
    }

    suspend fun checkVideoCall(): Int {
        // Returns the raw code field, leaving its meaning to the caller.
        return (callInterface.checkVideoCallPermission().data as CheckVideoCallData).code
    }

    suspend fun createLiveHubCall(roomId: String, uid: Int, remoteUid: String,remoteId:String): String {
        val jsonObject = JSONObject()
        jsonObject.put("roomId", roomId)
        jsonObject.put("remoteUid", remoteUid)
        jsonObject.put("remoteId", remoteId)
        // uid is put as a JSON number, while roomId, remoteUid and remoteId go in as strings.
        jsonObject.put("uid", uid)
        val body = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        val result = callInterface.callLiveHub(body)
        return (result.data as LiveHubTokenData).rtcToken
    }


    suspend fun destroyLiveHubCall(roomId: String, uid: Int, remoteUid: String): Boolean {
        val jsonObject = JSONObject()
        jsonObject.put("roomId", roomId)
        jsonObject.put("remoteUid", remoteUid)
        // Unlike createLiveHubCall, this body carries no remoteId.
        jsonObject.put("uid", uid)
        val body = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return (callInterface.closeLiveHub(body).data as CommonRemoteData).valid()
    }

    suspend fun getAgoraToken(uid: Int, channelName: String): String {
        // uid and channelName go to CallApi as separate arguments rather than as a JSON body.
        return (callInterface.getAgoraToken(uid, channelName).data as AgoraTokenData).token
    }

    suspend fun requestBalance(): Long {
        return (callInterface.getBalance().data as BalanceRemoteData).goldenCoin
    }

}
