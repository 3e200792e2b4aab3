/*
 * Lists people for a filter drawer, with an extra leading "all" row, so adapter positions are one
 * higher than item indexes. It keeps one selected position, marks that row selected on bind, and
 * reports taps by adapter position through onPersonClick.
 */
package com.jallero.qs.ui.main.record.safe

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.record.SafeListFilter
import com.jallero.qs.databinding.SafeRecordDrawerPersonBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

/**
 * 人员列表项适配器。
 */
class PersonAdapter : BaseListAdapter<SafeListFilter.Person, BindingViewHolder<SafeRecordDrawerPersonBinding>>() {

    /**
     * An adapter position, not an item index: 0 selects the "all" row, and 3 selects
     * getItems()[2].
     */
    private var selectedIndex = 0

    var onPersonClick: ((position: Int) -> Unit)? = null

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        // Rebinds every row, so both the previously and newly selected rows update their selected
        // state.
        notifyDataSetChanged()
    }

    // 第一项为“全部”
    override fun getItemCount(): Int {
        // An empty person list still gives one row, the "all" row.
        return getItems().size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SafeRecordDrawerPersonBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_record_drawer_person)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SafeRecordDrawerPersonBinding>, position: Int) {
        val binding = holder.binding
        when (position) {
            0 -> {
                binding.personName.text = "全部"
            }
            else -> {
                // Position 1 maps to item 0; getOrNull leaves the name null instead of throwing
                // when no item matches.
                val person = getItems().getOrNull(position - 1)
                binding.personName.text = person?.realName
            }
        }
        binding.root.setOnClickListener {
            onPersonClick?.invoke(position)
        }
        binding.root.isSelected = selectedIndex == position
    }
}
