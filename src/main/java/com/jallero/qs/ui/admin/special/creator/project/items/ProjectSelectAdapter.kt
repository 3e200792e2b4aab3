/*
 * Binds ProjectItem rows that show the name, an indicator icon and a checkbox mirroring checked.
 * Taps go to onItemClick, and the adapter never toggles checked itself, so the callback owner must
 * update the item and rebind the row for the checkbox to change.
 */
package com.jallero.qs.ui.admin.special.creator.project.items

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemSpecialSelectProjectBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectSelectAdapter(private val projects: ObservableList<ProjectItem>) :
        BindingListAdapter<ProjectItem, ItemSpecialSelectProjectBinding>(projects) {

    var onItemClick: ((Int, ProjectItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSpecialSelectProjectBinding> {
        return BindingViewHolder(parent, R.layout.item_special_select_project)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemSpecialSelectProjectBinding>, position: Int) {
        val binding = holder.binding
        val item = projects[position]

        binding.projectName.text = item.project.name
        // Type 2 gets the company icon, and any other type gets the project icon.
        binding.icon.setImageResource(if (item.project.type == 2) R.drawable.ic_company_indicator else R.drawable.ic_project_indicator)
        binding.checkbox.isChecked = item.checked

        binding.root.setOnClickListener {
            // The position passed is the one captured when this row was bound.
            onItemClick?.invoke(position, item)
        }
    }
}
