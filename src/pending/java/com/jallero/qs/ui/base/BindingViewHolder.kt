package com.jallero.qs.ui.base

import android.binding.e_2
import android.binding.r
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class BindingViewHolder<out T : r>(parent: ViewGroup?, layoutId: Int)
    : RecyclerView.w(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    /**
     * Created once per holder from the inflated item view and reused on every rebind.
     */
    val binding: T = e_2.a(a)
}
