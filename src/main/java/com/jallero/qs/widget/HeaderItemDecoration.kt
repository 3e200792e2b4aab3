package com.jallero.qs.widget

import android.content.Context
import android.graphics.Rect
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Gives header rows, recognised by their view type (the adapters here use the row's layout id as
 * view type), the offsets added with addHeader; showHeader(false) turns the offsets off.
 */
class HeaderItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val offsets = HashMap<Int, Rect>()
    private var show = true

    fun showHeader(show: Boolean): HeaderItemDecoration {
        this.show = show
        return this
    }

    fun addHeader(@LayoutRes layout: Int, left: Int, top: Int, right: Int, bottom: Int): HeaderItemDecoration {
        offsets[layout] = Rect(left, top, right, bottom)
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        val offset = offsets[holder.itemViewType]
        if (show && offset != null) {
            outRect.set(offset)
        }
    }
}
