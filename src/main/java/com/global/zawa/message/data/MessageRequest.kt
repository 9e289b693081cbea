package com.global.zawa.message.data

import app.message.follow.api.FollowedListApi
import app.network2.MainNetworkApi
import com.global.zawa.message.follow.FollowerRemoteData

/**
 * The messages tab's server calls: the users who follow me (the first page: the strip shows five tiles).
 */
class MessageRequest {
    private val api: FollowedListApi by lazy {
        MainNetworkApi.getInstance().create(FollowedListApi::class.java)
    }

    suspend fun getFollowers(): FollowerRemoteData {
        // When the response has no data, this returns an empty result (0 and no users) instead of
        // null.
        return api.fetchFollowedList(0, 5, 1).data ?: FollowerRemoteData(0, emptyList())
    }
}
