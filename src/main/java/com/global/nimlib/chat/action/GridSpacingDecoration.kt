/*
 * Gives every grid cell 5dp of left and right space and adds 60dp below cells whose row index
 * reaches rowCount.
 */
package com.global.nimlib.chat.action

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.DensityUtils

class GridSpacingDecoration(private val manager: GridLayoutManager, private val rowCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val space = DensityUtils.dp2px(view.context, 5F)
        outRect.left = space
        outRect.right = space
        val position = parent.getChildAdapterPosition(view)
        // Float division: with 7 spans and rowCount 9, position 62 gives 8.86 and gets no bottom
        // space, while position 63 gives 9.0 and gets 60dp.
        val row: Float = position.toFloat() / manager.spanCount
        // 最后一行留出底部空间
        outRect.bottom = if (row >= rowCount) {
            DensityUtils.dp2px(view.context, 60F)
        } else {
            0
        }

    }
}
