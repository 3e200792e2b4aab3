/*
 * Binds each ProjectTable in the observable list to an item_project_selected row that shows its
 * name, and reports row taps by position to an optional listener. Rows read from the same list
 * that is handed to the base adapter. A position outside the list shows a null name instead of
 * throwing.
 */
package com.jallero.qs.ui.admin.project

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.databinding.ItemProjectSelectedBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectAdapter(private val projects: ObservableList<ProjectTable>) :
    BindingListAdapter<ProjectTable, ItemProjectSelectedBinding>(projects) {


    /**
     * While this is null, row taps are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemProjectSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_project_selected)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<out ItemProjectSelectedBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val project = projects.getOrNull(position)
        binding.text.text = project?.name
        binding.root.setOnClickListener {
            // The position is the one captured when the row was bound, not looked up again at tap
            // time.
            onItemClickListener?.onItemClick(position)
        }
    }
}
