package com.global.refresh.view

import android.content.Context
import android.util.AttributeSet
import im.state.LoadState
import com.global.refresh.adapter.BasePagingDataAdapter
import f.u.p
import java.util.concurrent.atomic.AtomicBoolean

class PagingRefreshLayout : AbstractRefreshLayout<BasePagingDataAdapter<*, *>> {
    private var adapter: BasePagingDataAdapter<*, *>? = null
    private val loadingFlag = AtomicBoolean(false)
    override fun onRefreshClick() {
        adapter?.O()
    }

    override fun onRetryClick() {
        adapter?.P()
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

        adapter.M {
            // loadingFlag is set while the first state is loading and cleared once its result has been shown
            val p1 = it.e()
            if (p1 is p.b) {
                loadingFlag.compareAndSet(false, true)
                updateState(LoadState.Loading, false)
            } else if (p1 is p.c) {
                if (loadingFlag.getAndSet(false)) {
                    val page = it.f().e().a()
                    updateState(LoadState.Loaded(page), page)
                    firstLoad.set(false)
                }
            } else if (p1 is p.a) {
                updateState(LoadState.Error, false)
            }

            val p2 = it.b()
            if (p2 is p.b) {
                loadingFlag.compareAndSet(true, false)
                firstLoad.compareAndSet(true, false)
                updateState(LoadState.Loading, true)
            } else if (p2 is p.c) {
                if (!loadingFlag.get()) {
                    updateState(LoadState.Loaded(it.f().e().a()), true)
                }
            } else if (p2 is p.a) {
                updateState(LoadState.Error, true)
            }
        }
    }

}
