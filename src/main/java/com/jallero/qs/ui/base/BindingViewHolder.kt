/*
 * Inflates layoutId into parent without attaching it, then binds the generated data binding; the
 * !! throws if bind returns null.
 */
package com.jallero.qs.ui.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class BindingViewHolder<out T : ViewDataBinding>(parent: ViewGroup?, layoutId: Int)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val binding: T = DataBindingUtil.bind<T>(itemView)!!
}
