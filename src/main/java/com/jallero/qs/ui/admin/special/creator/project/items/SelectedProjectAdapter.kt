/*
 * Binds the already-selected projects as rows with a name and a delete button. Only the delete
 * button is clickable. It hands the bound position and project to onItemClick, and removing the
 * project from the list is left to the callback owner.
 */
package com.jallero.qs.ui.admin.special.creator.project.items

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ItemSpecialSelectedBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SelectedProjectAdapter(private val projects: ObservableList<BasicOrgProjectTable>) :
        BindingListAdapter<BasicOrgProjectTable, ItemSpecialSelectedBinding>(projects) {

    var onItemClick: ((Int, BasicOrgProjectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSpecialSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_special_selected)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemSpecialSelectedBinding>, position: Int) {
        val binding = holder.binding
        val project = projects[position]

        binding.itemText.text = project.name
        binding.deleteButton.setOnClickListener {
            // The position passed is the one captured when this row was bound.
            onItemClick?.invoke(position, project)
        }
    }
}
