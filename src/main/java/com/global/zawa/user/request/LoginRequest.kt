/*
 * Builds JSON bodies for the user API's login and register calls and fetches the yx token. Each
 * method returns only the data part of the API response.
 */
package com.global.zawa.user.request

import android.annotation.SuppressLint
import android.text.TextUtils
import app.network2.MainNetworkApi
import app.shared.client.user.api.UserApi
import com.global.net.base.BaseRequest
import com.global.repository.user.data.UserInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

@SuppressLint("CheckResult")
class LoginRequest : BaseRequest() {

  /**
   * The API proxy is created once, on first use.
   */
  private val userInterface: UserApi by lazy {
    MainNetworkApi.getInstance().create(UserApi::class.java)
  }

  suspend fun doLoginRequest(
    loginUserId: String?, loginToken: String?, loginType: Int, nickname: String?,
  ): UserInfo {
    val jsonObject = JSONObject()
    // org.json drops a key whose value is null. So a null loginUserId, loginToken or nickname is
    // left out of the body instead of being sent as null.
    jsonObject.put("loginUserId", loginUserId)
    jsonObject.put("loginToken", loginToken)
    jsonObject.put("loginType", loginType)
    jsonObject.put("nickName", nickname)
    val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    val request = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString())
    val apiData = userInterface.login(request)
    // No check is made on the response, so a missing payload is not handled here.
    return apiData.data
  }

  /** 开始注册的请求 */
  suspend fun doRegister(name: String?, age: Int, gender: Int, avatarUrl: String?): Boolean {
    val jsonObject = JSONObject()
    jsonObject.put("nickName", name)
    jsonObject.put("age", age)
    jsonObject.put("gender", gender)
    /** 组织注册的信息 */
    if (!TextUtils.isEmpty(avatarUrl)) {
      jsonObject.put("profilePhoto", avatarUrl)
    }
    val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    val request = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString())
    //  给出去
    val apiData = userInterface.register(request)
    // The register outcome is whatever valid() reports on the response data.
    return apiData.data.valid()
  }

  suspend fun getYXToken(): String {
    val value = userInterface.getYxToken()
    return value.data.yxToken
  }
}
