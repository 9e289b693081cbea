/*
 * Turns one suspend loadPage implementation into a cached Paging 3 data flow. Subclasses implement
 * loadPage, and createPagingFlow builds a Pager whose factory makes a new PagingSource for each
 * generation that forwards every load to it. Prefetch distance and initial load size default to
 * the page size.
 */
package com.global.refresh.adapter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class SimplePager<K : Any, V: Any>(
    protected val pageSize: Int = 10,
    protected val prefetchDistance: Int = pageSize,
    protected val initialLoadSize: Int = pageSize,
    protected val initialKey: K? = null
) {

    fun createPagingFlow(scope: CoroutineScope): Flow<PagingData<V>> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance,
                initialLoadSize = initialLoadSize
            ),
            initialKey = initialKey,
            pagingSourceFactory = {
                object : PagingSource<K, V>() {
                    override suspend fun load(params: LoadParams<K>): LoadResult<K, V> {
                        return loadPage(params)
                    }

                    /**
                     * Returning null means a refresh after invalidation loads with a null key, so
                     * loadPage must treat null as the starting page.
                     */
                    override fun getRefreshKey(state: PagingState<K, V>): K? = null
                }
            }
        ).flow.cachedIn(scope)
    }

    abstract suspend fun loadPage(params: PagingSource.LoadParams<K>): PagingSource.LoadResult<K, V>
}
