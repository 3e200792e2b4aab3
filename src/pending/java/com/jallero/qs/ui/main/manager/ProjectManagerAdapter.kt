package com.jallero.qs.ui.main.manager

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.LocalNameTable
import com.jallero.qs.databinding.ItemProjectBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectManagerAdapter : BaseListAdapter<LocalNameTable>() {
    var onItemClick: ((LocalNameTable) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindItem(holder as BindingViewHolder<ItemProjectBinding>, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent, viewType)

    fun createHolder(parent: ViewGroup, type: Int): BindingViewHolder<ItemProjectBinding> =
            BindingViewHolder(parent, R.layout.item_project)

    fun bindItem(holder: BindingViewHolder<ItemProjectBinding>, position: Int) {
        val item = items[position]
        holder.binding.projectName.text = item.label
        // The listener is set again on every bind, so a recycled view reports its current row.
        // Taps do nothing while onItemClick is null.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }
}
