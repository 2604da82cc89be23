package com.dalrotra.sipcalc.common

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable below and to the right of every item, so grid cells are separated
 * both ways. A null drawable draws nothing.
 */
class DividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = divider?.intrinsicHeight?.coerceAtLeast(0) ?: 0
        outRect.set(0, 0, size, size)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val size = drawable.intrinsicHeight.coerceAtLeast(0)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawable.setBounds(child.left, child.bottom, child.right + size, child.bottom + size)
            drawable.draw(canvas)
            drawable.setBounds(child.right, child.top, child.right + size, child.bottom)
            drawable.draw(canvas)
        }
    }
}
