/*
 * Connects a RecyclerView to a caller-supplied DataLoadListener. Scroll-triggered load-more, pull
 * refresh and retry each run the matching suspend loader on Dispatchers.IO inside the scope given
 * to setCoroutineScope, then report the returned LoadState through updateState on the main thread.
 * A shared AtomicBoolean lets only one of these loads run at a time, so a trigger that arrives
 * while another load is in flight is dropped rather than queued. Nothing loads until both
 * setCoroutineScope and setOnDataLoadListener have been called. showState forwards states to
 * whichever adapter setAdapter installed.
 */
package com.global.refresh.view

import android.content.Context
import android.util.AttributeSet
import im.state.LoadState
import app.loadmore.LoadMoreListener
import com.global.refresh.adapter.BaseListAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListRefreshLayout : AbstractRefreshLayout<BaseListAdapter<*, *>>,
    LoadMoreListener.OnLoadMoreListener {

    private lateinit var scrollListener: LoadMoreListener
    private var dataLoadListener: DataLoadListener? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Set by compareAndSet when any load starts and cleared after its result is shown; while it is
     * true, further triggers do nothing.
     */
    private val loadingFlag = AtomicBoolean(false)
    private var adapter: BaseListAdapter<*, *>? = null

    override fun onLoadMore() {
        // Load-more also needs enableLoadMore; refresh and retry do not check it.
        if (enableLoadMore && dataLoadListener != null && coroutineScope != null) {
            if (loadingFlag.compareAndSet(false, true)) {
                updateState(LoadState.Loading, true)

                coroutineScope!!.launch(Dispatchers.IO) {
                    val state = dataLoadListener!!.loadNextPage()
                    withContext(Dispatchers.Main) {
                        updateState(state, true)
                        loadingFlag.set(false)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        if (dataLoadListener != null && coroutineScope != null) {
            if (loadingFlag.compareAndSet(false, true)) {
                updateState(LoadState.Loading, false)
                coroutineScope!!.launch(Dispatchers.IO) {
                    val state = dataLoadListener!!.loadRefresh()
                    withContext(Dispatchers.Main) {
                        // The second argument is true only for a Loaded result that reports no
                        // more data; a Loaded result with isNoMoreData false, or any Error, passes
                        // false.
                        updateState(state, state is LoadState.Loaded && state.isNoMoreData)
                        // after the first success, loads show in the footer or as a toast
                        if (state is LoadState.Loaded) firstLoad.set(false)
                        loadingFlag.set(false)
                    }
                }
            }
        }
    }

    override fun onRetry() {
        if (dataLoadListener != null && coroutineScope != null) {
            if (loadingFlag.compareAndSet(false, true)) {
                updateState(LoadState.Loading, false)
                coroutineScope!!.launch(Dispatchers.IO) {
                    val state = dataLoadListener!!.loadRetry()
                    withContext(Dispatchers.Main) {
                        updateState(state, true)
                        if (state is LoadState.Loaded) firstLoad.set(false)
                    }
                    // Unlike refresh and load-more, the flag is cleared here after withContext
                    // returns, back on the IO dispatcher.
                    loadingFlag.set(false)
                }
            }
        }
    }

    override fun showState(state: LoadState) {
        adapter?.updateLoadState(state)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun loadAttributes(attrs: AttributeSet?) {
        super.loadAttributes(attrs)
        // The listener is created only here, so loadAttributes must run before the attach and
        // detach callbacks touch the lateinit scrollListener.
        scrollListener = LoadMoreListener()
        scrollListener.setThreshold(10)
        recyclerView.addOnScrollListener(scrollListener)
        // The layout receives onLoadMore calls only if enableLoadMore is already set at this
        // point.
        if (enableLoadMore) {
            scrollListener.loadMoreListener = this
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single registration when the listener is already attached from
        // loadAttributes.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun setCoroutineScope(scope: CoroutineScope) {
        this.coroutineScope = scope
    }

    fun setOnDataLoadListener(dataLoadListener: DataLoadListener) {
        this.dataLoadListener = dataLoadListener
    }

    override fun setAdapter(adapter: BaseListAdapter<*, *>) {
        this.adapter = adapter
        // The adapter footer uses the same text color as the refresh indicator.
        adapter.setFooterColor(refreshTextColor)
        recyclerView.adapter = adapter
    }

    /**
     * Each loader is called on Dispatchers.IO and returns the state to show; that result decides
     * the updateState call and whether firstLoad is cleared.
     */
    interface DataLoadListener {
        suspend fun loadNextPage(): LoadState

        suspend fun loadRefresh(): LoadState

        suspend fun loadRetry(): LoadState
    }


}
