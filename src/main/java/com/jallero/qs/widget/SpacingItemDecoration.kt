/*
 * Gives matching RecyclerView items fixed left, top, right and bottom offsets.
 */
package com.jallero.qs.widget

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * itemClass 为 null 时给所有条目加间距，否则只给 ViewHolder 类型为 itemClass 的条目加间距
 */
class SpacingItemDecoration(
        private val itemClass: Class<*>?,
        private val left: Int,
        private val top: Int,
        private val right: Int,
        private val bottom: Int
): RecyclerView.ItemDecoration() {
    /**
     * Uses the same space on every side of every item.
     */
    constructor(space: Int) : this(null, space, space, space, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The match is exact class equality, so subclasses of itemClass get no spacing. Items that
        // do not match leave outRect untouched.
        if (itemClass == null || parent.getChildViewHolder(view).javaClass == itemClass) {
            outRect.set(left, top, right, bottom)
        }
    }
}
