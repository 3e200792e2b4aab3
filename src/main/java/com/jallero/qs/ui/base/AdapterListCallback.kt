/*
 * Each ObservableList event is passed on to the adapter read back from adapterRef, with its
 * positions unchanged. If that reference is empty, the event is dropped. Range changes, inserts
 * and removals map to the matching ranged notify calls.
 */
package com.jallero.qs.ui.base

import android.databinding.ObservableList
import android.support.v7.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Forwards ObservableList change events to a RecyclerView adapter.
 */
class AdapterListCallback<T>(private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    private val adapterRef = WeakReference(adapter)

    /**
     * A whole-list change carries no range, so the full data set is redrawn.
     */
    override fun onChanged(ts: ObservableList<T>) {
        val adapter = adapterRef.get()
        adapter?.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(ts: ObservableList<T>, positionStart: Int, itemCount: Int) {
        val adapter = adapterRef.get()
        adapter?.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(ts: ObservableList<T>, positionStart: Int, itemCount: Int) {
        val adapter = adapterRef.get()
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(ts: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        val adapter = adapterRef.get()
        // notifyItemMoved takes a single source and target position, so only fromPosition and
        // toPosition are passed on.
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(ts: ObservableList<T>, positionStart: Int, itemCount: Int) {
        val adapter = adapterRef.get()
        adapter?.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
