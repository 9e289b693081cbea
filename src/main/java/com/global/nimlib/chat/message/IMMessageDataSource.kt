package com.global.nimlib.chat.message

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult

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
            val data = messageProvider.loadPage(params.loadSize)
            LoadResult.Page(
                data = data.messages,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (!data.noMore) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }


}
