/*
 * Binds each InspectScoreTaskTable in the shared observable list to an item_inspect_score_task
 * row, filling in the name, formatted create time, creator and creator org. A row click passes
 * that row's task to onItemClick; while onItemClick is null a click does nothing.
 */
package com.jallero.qs.ui.score.list

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.InspectScoreTaskTable
import com.jallero.qs.databinding.InspectScoreTaskBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.DateUtils

class TaskListAdapter(private val tasks: ObservableList<InspectScoreTaskTable>) :
        BindingListAdapter<InspectScoreTaskTable, InspectScoreTaskBinding>(tasks) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<InspectScoreTaskBinding> =
            BindingViewHolder(parent, R.layout.item_inspect_score_task)

    override fun onBindViewHolder(holder: BindingViewHolder<out InspectScoreTaskBinding>, position: Int) {
        val binding = holder.binding
        val task = tasks[position]
        with(binding) {
            title.text = task.name
            createDate.text = DateUtils.formatDate(task.createTime)
            createUser.text = task.creator
            orgName.text = task.creatorOrg

            // The listener captures the task read at bind time, so a recycled view reports the
            // task it was last bound to.
            root.setOnClickListener {
                onItemClick?.invoke(task)
            }
        }
    }

    var onItemClick: ((InspectScoreTaskTable) -> Unit)? = null
}
