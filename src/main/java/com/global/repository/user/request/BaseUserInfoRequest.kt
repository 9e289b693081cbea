/*
 * Fetches a user's detail record through a UserApi client created on first use, and returns the
 * data field of the response, suspending until the call completes.
 */
package com.global.repository.user.request

import app.network2.MainNetworkApi
import app.shared.client.user.api.UserApi
import com.global.net.base.BaseRequest
import com.global.repository.user.data.UserInfo

open class BaseUserInfoRequest : BaseRequest() {
    private val baseUserInterface: UserApi by lazy {
        MainNetworkApi.getInstance().create(UserApi::class.java)
    }
    suspend fun requestUserInfo(userid: String?): UserInfo {
        return baseUserInterface.getUserDetail(userid).data
    }
}
