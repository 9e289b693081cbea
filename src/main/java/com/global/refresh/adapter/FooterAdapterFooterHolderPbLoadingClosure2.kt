/*
 * Wraps a view in a callable that looks up its progress_bottom ProgressBar on each invocation,
 * yielding null when absent.
 */
package com.global.refresh.adapter

import android.view.View
import android.widget.ProgressBar
import com.global.refresh.R

/**
 * 描述：底部加载初始化
 *
 *
 */

class FooterAdapterFooterHolderPbLoadingClosure2(private val itemView: View) : () -> ProgressBar? {
    override fun invoke(): ProgressBar? {
        return itemView.findViewById(R.id.progress_bottom) as ProgressBar?
    }
}
