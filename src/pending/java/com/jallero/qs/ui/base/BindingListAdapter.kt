package com.jallero.qs.ui.base

import android.binding.n
import android.binding.r
import android.support.v7.widget.RecyclerView
import com.jallero.qs.collections.ObservableArrayList

abstract class BindingListAdapter<T, BD : r>(private val items: n<T>) : RecyclerView.a_2<BindingViewHolder<out BD>>() {

    init {
        val adapterCallback = AdapterListCallback(this)
        // ObservableArrayList takes the callback through setListener. Any other list gets one
        // through items.a.
        if (items is ObservableArrayList<T>) {
            items.setListener(adapterCallback)
        } else {
            items.a(AdapterListCallback(this))
        }
    }

    override fun a(): Int = items.size
}
