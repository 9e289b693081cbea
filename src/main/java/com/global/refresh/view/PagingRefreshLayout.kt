/*
 * Drives the shared refresh layout from a paging adapter. Refresh and retry are forwarded to the
 * adapter, and progress comes back through the load-state listener that setAdapter registers. That
 * listener converts the paging library's refresh and append states into this module's LoadState
 * and passes them to updateState. Refresh states are treated as the main load and append states as
 * footer loads.
 */
package com.global.refresh.view

import android.content.Context
import android.util.AttributeSet
import im.state.LoadState
import com.global.refresh.adapter.BasePagingDataAdapter
import androidx.paging.LoadState as PagingLoadState
import java.util.concurrent.atomic.AtomicBoolean

class PagingRefreshLayout : AbstractRefreshLayout<BasePagingDataAdapter<*, *>> {
    private var adapter: BasePagingDataAdapter<*, *>? = null
    private val loadingFlag = AtomicBoolean(false)
    /**
     * Does nothing until setAdapter has stored an adapter.
     */
    override fun onRefresh() {
        adapter?.refresh()
    }

    override fun onRetry() {
        adapter?.retry()
    }

    override fun showState(state: LoadState) {
        adapter?.updateLoadState(state)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setAdapter(adapter: BasePagingDataAdapter<*, *>) {
        this.adapter = adapter
        adapter.setFooterColor(refreshTextColor)
        recyclerView.adapter = adapter

        adapter.addLoadStateListener {
            // loadingFlag is set while the first state is loading and cleared once its result has been shown
            val refreshState = it.refresh
            if (refreshState is PagingLoadState.Loading) {
                loadingFlag.compareAndSet(false, true)
                updateState(LoadState.Loading, false)
            } else if (refreshState is PagingLoadState.NotLoading) {
                // getAndSet lets a NotLoading refresh report Loaded only once after a Loading
                // refresh; later NotLoading callbacks find the flag false and are skipped.
                if (loadingFlag.getAndSet(false)) {
                    val endReached = it.source.append.endOfPaginationReached
                    updateState(LoadState.Loaded(endReached), endReached)
                    firstLoad.set(false)
                }
            } else if (refreshState is PagingLoadState.Error) {
                updateState(LoadState.Error, false)
            }

            val appendState = it.append
            if (appendState is PagingLoadState.Loading) {
                // Starting an append ends any pending first-load cycle, so a later NotLoading
                // refresh does not report Loaded again.
                loadingFlag.compareAndSet(true, false)
                firstLoad.compareAndSet(true, false)
                updateState(LoadState.Loading, true)
            } else if (appendState is PagingLoadState.NotLoading) {
                // Skipped while a refresh is still marked loading, so a footer Loaded does not
                // replace the refresh progress.
                if (!loadingFlag.get()) {
                    updateState(LoadState.Loaded(it.source.append.endOfPaginationReached), true)
                }
            } else if (appendState is PagingLoadState.Error) {
                updateState(LoadState.Error, true)
            }
        }
    }

}
