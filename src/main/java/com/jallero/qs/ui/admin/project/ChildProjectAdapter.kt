/*
 * Shows the children of the current project level as two kinds of rows, chosen by each
 * ProjectTable's type. onCreateViewHolder picks the layout from the view type, and
 * onBindViewHolder picks the bind helper from the binding's runtime class. As a result, the layout
 * chosen at creation decides which listener callback a row fires. The list is the ObservableList
 * that is also passed to BindingListAdapter.
 */
package com.jallero.qs.ui.admin.project

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.databinding.ProjectCompanyItemBinding
import com.jallero.qs.databinding.ProjectItemBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import android.databinding.ViewDataBinding

class ChildProjectAdapter(private val projects: ObservableList<ProjectTable>) : BindingListAdapter<ProjectTable, ViewDataBinding>(projects) {


    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding

        // The bind helper is chosen from the binding's class, which follows from the layout
        // inflated in onCreateViewHolder.
        if (binding is ProjectItemBinding) {
            bindProjectItem(binding, projects[position])
        }
        if (binding is ProjectCompanyItemBinding) {
            bindCompanyItem(binding, projects[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // A type of 2 gets the company layout, and any other value gets the project layout.
        return if (viewType == 2) {
            BindingViewHolder(viewGroup, R.layout.item_project_company)
        } else {
            BindingViewHolder(viewGroup, R.layout.item_project)
        }
    }

    /**
     * Read at click time; when null, rows ignore taps.
     */
    var listener: ProjectSelectListener? = null

    override fun getItemViewType(position: Int): Int {
        return projects.get(position).type
    }

    private fun bindProjectItem(binding: ProjectItemBinding, projectTable: ProjectTable) {
        binding.projectNameText.text = projectTable.name
        // Project rows report through onProjectSelected, and company rows through
        // onCompanySelected.
        binding.root.setOnClickListener {
            listener?.onProjectSelected(projectTable)
        }
    }

    private fun bindCompanyItem(binding: ProjectCompanyItemBinding, projectTable: ProjectTable) {
        binding.companyNameText.text = projectTable.name
        binding.root.setOnClickListener {
            listener?.onCompanySelected(projectTable)
        }
    }

    interface ProjectSelectListener {
        fun onProjectSelected(projectTable: ProjectTable)
        fun onCompanySelected(projectTable: ProjectTable)
    }
}
