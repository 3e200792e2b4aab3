/*
 * Shows one row per project with its name and passes row taps to onItemClick. RecyclerView's
 * create and bind calls go to createHolder and bindItem, which work with item_project bindings.
 */
package com.jallero.qs.ui.main.manager

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.LocalNameTable
import com.jallero.qs.databinding.ProjectItemBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectManagerAdapter : BaseListAdapter<LocalNameTable, RecyclerView.ViewHolder>() {
    var onItemClick: ((LocalNameTable) -> Unit)? = null

    /**
     * The cast holds because createHolder always builds a BindingViewHolder for item_project.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindItem(holder as BindingViewHolder<ProjectItemBinding>, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent, viewType)

    fun createHolder(parent: ViewGroup, type: Int): BindingViewHolder<ProjectItemBinding> =
            BindingViewHolder(parent, R.layout.item_project)

    fun bindItem(holder: BindingViewHolder<ProjectItemBinding>, position: Int) {
        val item = getItems()[position]
        holder.binding.projectNameText.text = item.name
        // The listener keeps the item bound at this moment, and taps do nothing while onItemClick
        // is null.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }
}
