/*
 * Holds one page of popular users and whether more pages follow.
 */
package com.global.zawa.home.popular.data

import com.global.repository.user.data.UserInfo

data class PopUserRemoteData(var userList: List<UserInfo>, var hasMore: Boolean = true)
