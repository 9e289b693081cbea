/*
 * Adapts IMMessageProvider to Paging: each load fetches one more page of older messages, and the
 * Int keys only number pages for Paging, because the provider tracks its own position.
 */
package com.global.nimlib.chat.message

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import im.message.model.MessageItem

/**
 * 专门用于分页加载 IM 消息
 */
internal class IMMessageDataSource(
    private val messageProvider: IMMessageProvider
) : PagingSource<Int, MessageItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageItem> {
        val page = params.key ?: 0

        return try {
            // a refresh after new messages (invalidate) shows what is loaded already: the provider only loads older pages
            if (params.key == null && messageProvider.items.isNotEmpty()) {
                return LoadResult.Page(ArrayList(messageProvider.items), null, if (messageProvider.noMoreData) null else 1)
            }
            // Suspends until the provider's SDK callback delivers a page or fails; the failure is
            // caught below and returned as LoadResult.Error.
            val data = messageProvider.loadPage(params.loadSize)
            LoadResult.Page(
                data = data.messages,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (!data.isNoMoreData) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes every refresh start at key null, which takes the cached-items branch above.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageItem>): Int? = null
}
