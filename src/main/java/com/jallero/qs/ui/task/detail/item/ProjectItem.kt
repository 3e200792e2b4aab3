/*
 * A leaf row for one project that binds a ProjectDownloadViewModel into its layout through data
 * binding and indents it by level. The view model is held by the item, not the holder, so download
 * state survives view recycling. A tap starts a download until the model reports COMPLETE, and
 * after that it opens SpecialTaskProblemActivity.
 */
package com.jallero.qs.ui.task.detail.item

import android.support.v7.widget.RecyclerView
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemTaskProjectViewBinding
import com.jallero.qs.ui.task.problem.SpecialTaskProblemActivity

/**
 * Because this is a data class, equality compares level, taskId and the view model together.
 */
data class ProjectItem(
    private val level: Int, val taskId: Long, private val itemProjectViewModel: ProjectDownloadViewModel
) :
    eu.davidea.flexibleadapter.items.AbstractFlexibleItem<ProjectItem.ProjectViewHolder>() {

    override fun getLayoutRes() = R.layout.item_task_project_view

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>): ProjectViewHolder =
        ProjectViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: ProjectViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder.binding) {
            // The indent is 60 px per level, the same as the header rows.
            space.layoutParams.width = level * 60
            // Setting the view model on each bind points a recycled holder's binding at this
            // item's fields.
            setViewModel(this@ProjectItem.itemProjectViewModel)
            // The listener is replaced on each bind, so a tap always acts on the item currently
            // shown.
            root.setOnClickListener { view ->
                // Download first; once downloaded, open the problem list
                if (this@ProjectItem.itemProjectViewModel.state != DownloadState.COMPLETE) {
                    this@ProjectItem.itemProjectViewModel.startDownload()
                } else {
                    // Passes the item's taskId and the view model's taskId as separate arguments.
                    SpecialTaskProblemActivity.start(
                        view.context,
                        this@ProjectItem.taskId,
                        this@ProjectItem.itemProjectViewModel.taskId
                    )
                }
            }
        }
    }

    class ProjectViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<*>) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        /**
         * The non-null assertion throws if the inflated view has no data-binding layout.
         */
        val binding = android.databinding.DataBindingUtil.bind<ItemTaskProjectViewBinding>(view)!!
    }
}
