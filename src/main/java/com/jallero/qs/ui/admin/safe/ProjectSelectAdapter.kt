/*
 * A single-selection list of BasicOrgProjectTable rows shown as project items. selectedPosition,
 * where -1 means none, decides which row is highlighted at bind time. Tapping a new row rebinds
 * the old one, moves the highlight and reports the tapped row through onProjectClick. Callers
 * assign projects and selectedPosition and call notifyDataSetChanged themselves.
 */
package com.jallero.qs.ui.admin.safe

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ProjectSelectItemBinding
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectSelectAdapter : RecyclerView.Adapter<BindingViewHolder<ProjectSelectItemBinding>>() {

    var projects: List<BasicOrgProjectTable>? = null

    var selectedPosition = -1

    var onProjectClick: ((BasicOrgProjectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder<ProjectSelectItemBinding>(parent, R.layout.item_project_select)

    override fun getItemCount() = projects?.size ?: 0

    override fun onBindViewHolder(
        holder: BindingViewHolder<out ProjectSelectItemBinding>,
        position: Int
    ) {
        projects?.get(position)?.let { org ->
            holder.binding.apply {
                selectText.text = org.name
                root.isSelected = position == selectedPosition
                selectText.setOnClickListener {
                    if (selectedPosition != position) {
                        notifyItemChanged(selectedPosition, Any())
                        selectedPosition = position
                        it.isSelected = true
                    }
                    // The callback sits outside the if, so it fires on every tap, including a tap
                    // on the row that is already selected.
                    onProjectClick?.invoke(org)
                }
            }
        }
    }

}
