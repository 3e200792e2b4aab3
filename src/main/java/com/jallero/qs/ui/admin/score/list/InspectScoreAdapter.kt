/*
 * Renders each locally stored inspection score record as a list row and reports row taps to a
 * callback set by the caller. Rows are read straight from the observable list passed in, so
 * position indexes into that same list.
 */
package com.jallero.qs.ui.admin.score.list

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.LocalInspectScoreTable
import com.jallero.qs.databinding.LocalInspectScoreBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.DateUtils

class InspectScoreAdapter(private val inspects: ObservableList<LocalInspectScoreTable>) : BindingListAdapter<LocalInspectScoreTable, LocalInspectScoreBinding>(inspects) {
    /**
     * Set by the owning screen; while it is null, row taps do nothing.
     */
    var onItemClickListener: ((LocalInspectScoreTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LocalInspectScoreBinding> {
        return BindingViewHolder(parent, R.layout.item_local_inspect_score)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<LocalInspectScoreBinding>, position: Int) {
        val binding = holder.binding
        val item = inspects[position]
        binding.title.text = item.title
        binding.createDate.text = DateUtils.formatDate(item.createDate)
        binding.projectName.text = item.projects.joinToString { it.name }
        // joinToString uses its default comma-and-space separator, and a person without a leader
        // still adds an empty entry, so leaders "A" and null give "A, ".
        binding.groupName.text = item.persons.joinToString { it.leader?.realName ?: "" }
        binding.tableName.text = item.tables.joinToString { it.table?.name ?: "" }
        // The listener is reassigned on every bind so a recycled view reports the item it shows
        // now, not an earlier one.
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }
}
