/*
 * Fills each task row with its title, creation date, creator and organisation, and passes row taps
 * to an optional listener.
 */
package com.jallero.qs.ui.task.list

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.SpecialInspectTaskTable
import com.jallero.qs.databinding.SpecialInspectTaskBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.DateUtils

class TaskListAdapter(private val tasks: ObservableList<SpecialInspectTaskTable>) : BindingListAdapter<SpecialInspectTaskTable, SpecialInspectTaskBinding>(tasks) {

    /**
     * Read when the row is clicked, so it can be set after rows are bound; while it is null, taps
     * do nothing.
     */
    var onItemClickListener: ((SpecialInspectTaskTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SpecialInspectTaskBinding> {
        return BindingViewHolder(parent, R.layout.item_special_inspect_task)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SpecialInspectTaskBinding>, position: Int) {
        holder.binding.apply {
            val item = tasks[position]
            title.text = item.title
            // Integer division by 1000 before formatting, e.g. 1500000123456 becomes 1500000123.
            createDate.text = DateUtils.formatDate(item.createTime.div(1000))
            createUser.text = item.createUser
            orgName.text = item.orgName
            // The listener gets the item captured when this row was bound, not the one at the
            // position at click time.
            root.setOnClickListener { onItemClickListener?.invoke(item) }
        }
    }

}
