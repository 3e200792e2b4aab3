/*
 * Shows the selected picker items as a list in which each row has a delete button. Row clicks are
 * handed to an optional callback. The row count and the bound data are read live from the
 * ObservableList given at construction.
 */
package com.jallero.qs.ui.material

import android.databinding.ObservableList
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.d.picker.model.PickerItem
import com.jallero.qs.R
import com.jallero.qs.databinding.PickerSelectedBinding
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectPickerAdapter(private val projects: ObservableList<PickerItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((position: Int, item: PickerItem) -> Unit)? = null
    override fun getItemCount(): Int = projects.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only place holders are made, and it always
        // creates BindingViewHolder<PickerSelectedBinding>.
        bindHolder(holder as BindingViewHolder<PickerSelectedBinding>, position)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PickerSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_picker_selected)
    }

    fun bindHolder(holder: BindingViewHolder<PickerSelectedBinding>, position: Int) {
        val binding = holder.binding
        val item = projects.get(position)
        binding.itemText.text = item.name
        binding.deleteButton.setOnClickListener {
            // The callback gets the position and item captured when this row was bound.
            onItemClick?.invoke(position, item)
        }
    }

}
