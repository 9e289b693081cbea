/*
 * Carries a total count together with the list of followed users.
 */
package com.global.zawa.message.follow

import com.global.repository.user.data.UserInfo

data class FollowerRemoteData(
    val totalCount: Int,
    val followedUsers: List<UserInfo>
)
