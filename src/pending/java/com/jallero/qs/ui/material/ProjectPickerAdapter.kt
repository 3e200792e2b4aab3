package com.jallero.qs.ui.material

import android.binding.n
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.d.picker.model.a_2
import com.jallero.qs.R
import com.jallero.qs.databinding.PickerSelectedBinding
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectPickerAdapter(private val projects: n<a_2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((position: Int, item: a_2) -> Unit)? = null
    override fun getItemCount(): Int = projects.size()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast always holds, because createHolder builds the same holder type for every
        // viewType.
        bindHolder(holder as BindingViewHolder<PickerSelectedBinding>, position)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PickerSelectedBinding> {
        // viewType is ignored; every row uses one layout.
        return BindingViewHolder(parent, R.layout.item_picker_selected)
    }

    fun bindHolder(holder: BindingViewHolder<PickerSelectedBinding>, position: Int) {
        val binding = holder.binding
        val item = projects.get(position)
        binding.itemText.text = item.a()
        binding.deleteButton.setOnClickListener {
            // The callback receives the position captured at bind time, along with its item.
            onItemClick?.invoke(position, item)
        }
    }

}
