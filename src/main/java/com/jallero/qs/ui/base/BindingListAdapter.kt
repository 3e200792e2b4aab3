/*
 * RecyclerView adapter backed by an ObservableList. At construction it hooks an
 * AdapterListCallback so that list changes drive the adapter's notifications. The project's
 * ObservableArrayList gets it through setListener; other lists get it through
 * addOnListChangedCallback.
 */
package com.jallero.qs.ui.base

import android.databinding.ObservableList
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import com.jallero.qs.collections.ObservableArrayList

abstract class BindingListAdapter<T, BD : ViewDataBinding>(private val items: ObservableList<T>) : RecyclerView.Adapter<BindingViewHolder<out BD>>() {

    init {
        val adapterCallback = AdapterListCallback<T>(this)
        if (items is ObservableArrayList<T>) {
            items.setListener(adapterCallback)
        } else {
            items.addOnListChangedCallback(AdapterListCallback<T>(this))
        }
    }

    override fun getItemCount(): Int = items.size
}
