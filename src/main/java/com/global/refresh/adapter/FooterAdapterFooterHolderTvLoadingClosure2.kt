/*
 * Wraps a view in a callable that looks up its tv_bottom TextView on each invocation, yielding
 * null when absent.
 */
package com.global.refresh.adapter

import android.view.View
import android.widget.TextView
import com.global.refresh.R

/**
 * 描述：底部初始化
 *
 *
 */

class FooterAdapterFooterHolderTvLoadingClosure2(private val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.tv_bottom) as TextView?
    }
}
