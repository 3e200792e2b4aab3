/*
 * Shows the chosen projects as rows with their names. Each row has a delete button that hands its
 * project to itemClickListener, and the row itself has no click handler.
 */
package com.jallero.qs.ui.admin.score.creator.project

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ItemSpecialSelectedBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SpecialSelectedAdapter(private val items: ObservableList<BasicOrgProjectTable>) :
    BindingListAdapter<BasicOrgProjectTable, ItemSpecialSelectedBinding>(items) {

    var itemClickListener: ((BasicOrgProjectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSpecialSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_special_selected)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSpecialSelectedBinding>, position: Int) {
        // Indexes the list directly, so position must lie within items.
        items[position].run {
            val itemBinding = holder.binding
            itemBinding.itemText.text = this.name
            itemBinding.deleteButton.setOnClickListener {
                itemClickListener?.invoke(this)
            }
        }
    }
}
