/*
 * Wraps the UserApi service with suspend calls for profile edits, follows, photo and video
 * entries, and file uploads. Each JSON-posting method builds a JSONObject, turns it into a UTF-8
 * JSON body, and reports success as the valid() result of the response's data. All calls share one
 * API proxy that is created lazily per instance. uploadFile runs in two steps: it fetches
 * pre-signed URLs, then uploads to the first one and returns its paired public URL.
 */
package com.global.zawa.user.request

import android.annotation.SuppressLint
import android.text.TextUtils
import app.network2.MainNetworkApi
import com.global.repository.net.dada.CommonRemoteData
import com.global.repository.net.dada.ZawaRemoteData
import com.global.repository.user.data.UserInfo
import com.global.repository.user.request.BaseUserInfoRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import app.shared.client.user.api.UserApi

@SuppressLint("CheckResult")
class UserInfoRequest : BaseUserInfoRequest() {


    /**
     * Built on first access from the shared MainNetworkApi instance, so constructing this class
     * does no network setup, and later calls reuse the same proxy.
     */
    private val userInterface: UserApi by lazy {
        MainNetworkApi
            .getInstance()
            .create(UserApi::class.java)
    }


    suspend fun getVideoChatUserInfo(): UserInfo? {
        return userInterface.getGirlUser().data
    }

    suspend fun saveUserInfo(userInfo: UserInfo): Boolean {

        // Only set fields go into the body. Null or empty strings and zero or negative numbers are
        // left out, so a UserInfo with age 0 and nickname "Ann" sends just nickName.
        val jsonObject = JSONObject()
        if (!TextUtils.isEmpty(userInfo.nickname)) {
            jsonObject.put("nickName", userInfo.nickname)
        }
        val age = userInfo.age
        if (age > 0) jsonObject.put("age", age)
        val gender = userInfo.gender
        if (gender > 0) jsonObject.put("gender", gender)
        val height = userInfo.height
        if (height > 0) jsonObject.put("height", height)
        val weight = userInfo.weight
        if (weight > 0) jsonObject.put("weight", weight)
        if (!TextUtils.isEmpty(userInfo.bio)) {
            jsonObject.put("bio", userInfo.bio)
        }
        if (!TextUtils.isEmpty(userInfo.profilePhoto)) {
            jsonObject.put("profilePhoto", userInfo.profilePhoto)
        }
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        val commonZawaData = userInterface.updateUser(requestBody)
        // Success is read from the response's data rather than from the call completing, and any
        // exception thrown by updateUser propagates to the caller.
        return commonZawaData.data.valid()
    }

    suspend fun requestFollow(girlId: String, actionType: Int): Boolean {
        val jsonObject = JSONObject()
        // actionType is forwarded unchanged, and its values are not checked here.
        jsonObject.put("followedUserId", girlId)
        jsonObject.put("actionType", actionType)
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        val commonZawaData = userInterface.followUser(requestBody)
        return commonZawaData.data.valid()
    }

    suspend fun uploadMyVideo(url: String, videoCover: String): Boolean {
        val jsonObject = JSONObject()
        // Type 2 marks a video entry, while uploadMyPhoto sends type 1 to the same addImageVideo
        // endpoint.
        jsonObject.put("type", 2)
        jsonObject.put("videoUrl", url)
        jsonObject.put("videoCoverUrl", videoCover)
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        val commonZawaData = userInterface.addImageVideo(requestBody)
        return commonZawaData.data.valid()
    }

    suspend fun uploadMyPhoto(url: String): Boolean {
        val jsonObject = JSONObject()
        jsonObject.put("type", 1)
        jsonObject.put("imageUrl", url)
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        val commonZawaData = userInterface.addImageVideo(requestBody)
        return commonZawaData.data.valid()
    }

    suspend fun deleteMyProduct(type: Int, url: String): Boolean {
        val jsonObject = JSONObject()
        // type is passed through as given, and the upload methods use 1 for photos and 2 for
        // videos.
        jsonObject.put("type", type)
        jsonObject.put("url", url)
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        val commonZawaData = userInterface.deleteImageVideo(requestBody)
        return commonZawaData.data.valid()
    }

    // Uploads the file to the first pre-signed URL and returns its public URL.
    suspend fun uploadFile(file: File, type: String): String {
        // OkHttp reads the file from disk when the request is written, and a type string that
        // cannot be parsed gives a null media type.
        val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
        // Only the first pre-signed entry is used: the file goes to its signedUrl, and its realUrl
        // is returned as the file's address.
        val preSignedData = userInterface.getSignedUrls().data as List<PreSignedRemodeData>
        val preData = preSignedData[0]
        userInterface.uploadFile(preData.signedUrl, requestBody)
        return preData.realUrl
    }
}
