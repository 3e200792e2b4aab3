package com.jallero.qs.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Draws a line of height divider (px) and the given colour under each item whose ViewHolder class
 * is exactly itemClass, inset by marginStart and marginEnd; other items get no line.
 */
class DividerItemDecoration(
        private val itemClass: Class<*>,
        private val divider: Int,
        private val marginStart: Int,
        private val marginEnd: Int,
        color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun matches(view: View, parent: RecyclerView) = parent.getChildViewHolder(view).javaClass == itemClass

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (matches(view, parent)) {
            outRect.set(0, 0, 0, divider)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (matches(child, parent)) {
                val top = child.bottom + child.translationY
                c.drawRect(left.toFloat(), top, right.toFloat(), top + divider, paint)
            }
        }
    }
}
