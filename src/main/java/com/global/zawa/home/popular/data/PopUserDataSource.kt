/*
 * Supplies pages of popular users to the Paging library by asking PopUserRequest for one page per
 * load. Keys are page numbers, and a missing key means page 0. Each successful response becomes a
 * page that can only append, and any other result becomes a load error.
 */
package com.global.zawa.home.popular.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.global.net.base.KResult
import com.global.repository.user.data.UserInfo

class PopUserDataSource() : PagingSource<Int, UserInfo>() {
    private val request = PopUserRequest()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfo> {
        var page = params.key ?: 0
        val pageSize = params.loadSize
        when (val result = request.requestHomeFeeds(page, pageSize)) {
            is KResult.Success -> {
                val data = result.data.userList
                val hasMore = result.data.hasMore
                // After page 0 the next key jumps to 2, so key 1 is never requested; later pages
                // advance by one (2 → 3 → 4). A null key ends paging.
                val nextKey = if (hasMore) {
                    if (page == 0) {
                        page + 2
                    } else {
                        page + 1
                    }
                } else null
                // prevKey is always null, so the list only grows forward.
                return LoadResult.Page(data = data, prevKey = null, nextKey = nextKey)
            }
            else -> return LoadResult.Error(throwable = (result as KResult.Error).error)
        }
    }

    /**
     * Returning null makes a refresh restart from a null key, which load treats as page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UserInfo>): Int? = null

}
