/*
 * Wraps two suspend calls on an API client that is created lazily on first use. One returns the
 * config payload, which may be null. The other reports app boot and returns whether the response
 * data is valid.
 */
package com.global.repository.config

import app.network2.MainNetworkApi
import app.remote.RemoteApi
import com.global.net.base.BaseRequest

class ConfigRequest : BaseRequest() {
    val configInterface : RemoteApi by lazy {
        MainNetworkApi.getInstance().create(RemoteApi::class.java)
    }

    suspend fun getRemoteConfig() : ConfigData? {
        val response = configInterface.fetchSysConfig()
        return response.data
    }

    suspend fun reportAppBoot() : Boolean {
        val response = configInterface.fetchBootApp()
        return response.data.valid()
    }

}
