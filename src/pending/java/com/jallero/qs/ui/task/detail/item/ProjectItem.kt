package com.jallero.qs.ui.task.detail.item

import android.support.v7.widget.RecyclerView
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemTaskProjectViewBinding
import com.jallero.qs.ui.task.problem.SpecialTaskProblemActivity

/**
 * ProjectDownloadViewModel has no data-class equality, so two items are equal only when they share
 * the same view model instance.
 */
data class ProjectItem(
    private val level: Int, val taskId: Long, private val itemProjectViewModel: ProjectDownloadViewModel
) :
    c.a.b.c.a_2<ProjectItem.ProjectViewHolder>() {

    override fun d() = R.layout.item_task_project_view

    override fun b(view: View, adapter: c.a.b.b_2<c.a.b.c.e_2<RecyclerView.w>>): ProjectViewHolder =
        ProjectViewHolder(view, adapter)

    override fun a(
        adapter: c.a.b.b_2<c.a.b.c.e_2<RecyclerView.w>>,
        holder: ProjectViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder.binding) {
            // Indent is 60 px per level, as in the header items.
            space.layoutParams.width = level * 60
            viewModel = this@ProjectItem.itemProjectViewModel
            // The listener is replaced on each bind, so a recycled view acts on its current item.
            f().setOnClickListener { view ->
                // Download first; once downloaded, open the problem list
                if (this@ProjectItem.itemProjectViewModel.state != DownloadState.COMPLETE) {
                    this@ProjectItem.itemProjectViewModel.startDownload()
                } else {
                    SpecialTaskProblemActivity.launcher.launch(
                        view.context,
                        this@ProjectItem.taskId,
                        this@ProjectItem.itemProjectViewModel.taskId
                    )
                }
            }
        }
    }

    class ProjectViewHolder(view: View, adapter: c.a.b.b_2<*>) : c.a.c.c_2(view, adapter) {
        val binding = android.a.e_2.a<ItemTaskProjectViewBinding>(view)
    }
}
