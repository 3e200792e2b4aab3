/*
 * Lists the selected persons held in an ObservableList, one row each with the name and a delete
 * button. The button passes the bound position and the person to onCheckListener. The adapter
 * removes nothing itself, so the listener has to change the list.
 */
package com.jallero.qs.ui.admin.special.creator.group.adapter

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.databinding.ItemSpecialSelectedBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SelectedPersonAdapter(private val persons: ObservableList<BasicPersonEntity>) : BindingListAdapter<BasicPersonEntity, ItemSpecialSelectedBinding>(persons) {

    /**
     * While this is null, delete taps do nothing.
     */
    var onCheckListener: ((Int, BasicPersonEntity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSpecialSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_special_selected)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSpecialSelectedBinding>, position: Int) {
        val binding = holder.binding
        // Reads from the same list handed to BindingListAdapter, so the row shows that list's
        // current entry.
        val person = persons[position]
        binding.itemText.text = person.realName
        binding.deleteButton.setOnClickListener {
            // The position is the one captured at bind time.
            onCheckListener?.invoke(position, person)
        }
    }

}
