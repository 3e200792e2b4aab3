/*
 * Draws a swipe-to-delete look for RecyclerView rows that can only be swiped left and never
 * dragged. As a row slides left, onChildDraw paints a colored strip over the uncovered area and a
 * delete icon at the right edge, then lets the base class move the row. When a swipe is cancelled
 * and the row is back at rest, the strip is erased with a clearing paint instead. The class is
 * abstract and defines no onSwiped, so a subclass decides what a finished swipe does.
 */
package com.jallero.qs.ui.admin.score.creator.person

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

import com.jallero.qs.R

abstract class SwipeDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The non-null assertion throws at construction if the drawable cannot be loaded; its
     * intrinsic size is cached once for every draw.
     */
    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white)!!
    private val iconWidth = icon.intrinsicWidth
    private val iconHeight = icon.intrinsicHeight
    private val background = ColorDrawable()
    private val backgroundColor: Int = Color.parseColor("#f44336")
    /**
     * CLEAR mode makes the covered pixels transparent instead of painting a color over them.
     */
    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }


    // View type 10 can not be swiped
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (viewHolder.itemViewType == 10) 0 else super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // A zero offset with no finger down means the row was released and has settled back at its
        // start.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            c.drawClearRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = backgroundColor
        // dX is negative for a left swipe, so with right 1080 and dX -200 the strip spans
        // 880..1080.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)

        // The same gap is used above the icon and to its right: an item height of 120 with a 48 px
        // icon gives a 36 px margin, so the icon sits 36 px from the top and 36 px from the right
        // edge.
        val deleteIconTop = itemView.top + (itemHeight - iconHeight) / 2
        val deleteIconMargin = (itemHeight - iconHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - iconWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + iconHeight
        icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        icon.draw(c)

        // The base class moves the row by dX after the strip is drawn, so the row slides over it
        // and leaves the strip visible beside it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * A null canvas draws nothing.
     */
    private fun Canvas?.drawClearRect(left: Float, top: Float, right: Float, bottom: Float) {
        this?.drawRect(left, top, right, bottom, clearPaint)
    }

}
