package com.jallero.qs.util.ext

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Adapter position of the first visible item, or 0 when the layout manager is not linear (grid
 * included) or nothing is laid out.
 */
fun getFirstVisiblePosition(recyclerView: RecyclerView): Int {
    val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return 0
    return Math.max(manager.findFirstVisibleItemPosition(), 0)
}

/** Scrolls to the adapter's last item; an empty or missing adapter does nothing. */
fun RecyclerView.scrollToLast() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        scrollToPosition(count - 1)
    }
}

fun scrollToPosition(recyclerView: RecyclerView, position: Int) = recyclerView.scrollToPosition(position)
