/*
 * Adds a 2dp inset on each side of every cell, so neighbouring cells sit 4dp apart.
 */
package com.zenrarel.common.photos.model

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around every cell of the photo grid.
 */
class ItemMarginDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Density 2.625 gives 5.25, truncated to 5px.
        val margin = (view.resources.displayMetrics.density * 2).toInt()
        outRect.set(margin, margin, margin, margin)
    }
}
