/*
 * Shows organisations as a single-choice list of names: only the row at selectedPosition is drawn
 * selected. Tapping another row reports its OrgItem through onItemClick, moves the highlight there
 * and redraws all rows.
 */
package com.jallero.qs.ui.admin.score.creator.person.group

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ScoreGroupOrgBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class OrgAdapter : BaseListAdapter<OrgItem, BindingViewHolder<ScoreGroupOrgBinding>>() {

    var onItemClick: ((OrgItem) -> Unit)? = null

    // Position of the highlighted organisation; the first one starts selected
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScoreGroupOrgBinding> {
        return BindingViewHolder(parent, R.layout.item_score_group_org)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BindingViewHolder<out ScoreGroupOrgBinding>, position: Int) {
        val binding = holder.binding
        val item = getItems()[position]
        binding.textView.text = item.name
        binding.root.isSelected = selectedPosition == position
        binding.root.setOnClickListener {
            // Tapping the row that is already highlighted does nothing, so onItemClick fires only
            // when the selection changes; the full refresh clears the old row's highlight.
            if (selectedPosition != position) {
                onItemClick?.invoke(item)
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
