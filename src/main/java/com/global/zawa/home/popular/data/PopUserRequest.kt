/*
 * Fetches one page of popular users from PopUserApi and passes the call to executeRequest, which
 * returns it as a KResult for PopUserDataSource.
 */
package com.global.zawa.home.popular.data

import android.annotation.SuppressLint
import app.network2.MainNetworkApi
import com.global.net.base.KResult
import com.global.repository.net.simple.SimpleRequest
import app.ui.home.PopUserApi

@SuppressLint("CheckResult")
class PopUserRequest : SimpleRequest() {
    /**
     * Built lazily on the first request, so the API service is created only once a page is loaded.
     */
    private val homePageInterface by lazy {
        MainNetworkApi.getInstance().create(PopUserApi::class.java)
    }

    suspend fun requestHomeFeeds(
        page: Int,
        pageSize: Int
    ): KResult<PopUserRemoteData> = executeRequest({ homePageInterface.fetchPopularUsers(page, pageSize) })
}
