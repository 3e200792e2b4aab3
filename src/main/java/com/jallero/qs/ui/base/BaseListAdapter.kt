/*
 * Keeps the item list for a RecyclerView adapter and pairs each change with the matching notify
 * call. getItems() returns the live list, so edits made directly on it send no notifications.
 */
package com.jallero.qs.ui.base

import android.support.v7.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    fun getItems(): ArrayList<T> = items

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeAt(i: Int) {
        items.removeAt(i)
        notifyItemRemoved(i)
    }

    fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: List<T>, replace: Boolean = false) {
        val prevSize = items.size
        if (replace) {
            items.clear()
        }
        items.addAll(newItems)
        if (replace) {
            notifyDataSetChanged()
        } else {
            // Example: with 3 items, appending 2 gives notifyItemRangeInserted(3, 2).
            notifyItemRangeInserted(prevSize, newItems.size)
        }
    }

    override fun getItemCount(): Int = items.size
}
