/*
 * Binds safe-supervise records into list rows and reports taps through onItemClickListener. Paging
 * and the footer states belong to PagingAdapter. This class only creates and fills the item rows,
 * showing each record's selection name, start time and creator.
 */
package com.jallero.qs.ui.main.record.supervise

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.record.SafeSupervise
import com.jallero.qs.databinding.SafeSuperviseBinding
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.PagingAdapter

private typealias T = SafeSupervise
private typealias VB = SafeSuperviseBinding

class SafeSuperviseAdapter : PagingAdapter<T, RecyclerView.ViewHolder>() {
    var onItemClickListener: ((SafeSupervise) -> Unit)? = null

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(parent, R.layout.item_safe_supervise)
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateItem producing only BindingViewHolder instances for item
        // rows.
        bindItem(holder as BindingViewHolder<out VB>, position)
    }

    fun bindItem(holder: BindingViewHolder<out VB>, position: Int) {
        val binding = holder.binding
        val item = getItems()[position]
        binding.name.text = item.selectionName
        binding.time.text = item.startTime
        binding.creator.text = item.creator
        // The listener is read at click time, so one assigned after binding still fires. The item
        // passed to it is the one bound here.
        binding.root.setOnClickListener {
            this.onItemClickListener?.invoke(item)
        }
    }

}
