/*
 * Carries the backend's log upload target and credentials. utcToLocal then fills in the expiry
 * timestamp and the local-minus-server clock offset.
 */
package com.global.stat.aliyun

import app.core.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 上传阿里云的token
 */
data class TokenData(
    val logstore: String,
    val logProject: String,
    val credentials: Credentials,
    val endpoint: String,
    val serverTimestamp: Long
) {
    /**
     * This stays 0 until utcToLocal runs.
     */
    var expireTime = 0L
    //（本地时间 - 服务器时间）
    var diffTime = 0L

    /**
     * 后台传回来的 UTC 过期时间解析为时间戳，异常为0
     */

    fun utcToLocal() {
        // The pattern expects a literal trailing Z and treats the value as UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null
        try {
            date = sdf.parse(credentials.expiration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        expireTime = date?.time ?: 0
        // For example, a local time of 1000500 ms with a serverTimestamp of 1000000 gives a
        // diffTime of 500.
        diffTime = System.currentTimeMillis() - serverTimestamp
        Logger.log("StatManager", "expireTime = $expireTime , serverTimestamp = $serverTimestamp ,diffTime = $diffTime")
    }
}
