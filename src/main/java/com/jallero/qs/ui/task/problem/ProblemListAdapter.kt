/*
 * Binds each ProblemItem to its title and subtitle views and reports row taps to an optional
 * listener.
 */
package com.jallero.qs.ui.task.problem

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.SpecialInspectTaskProblemBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProblemListAdapter(private val problems: ObservableList<ProblemItem>)
    : BindingListAdapter<ProblemItem, SpecialInspectTaskProblemBinding>(problems) {

    /**
     * Gets the tapped item's id and title. It is read when the row is clicked, and while it is
     * null, taps are ignored.
     */
    var onItemClickListener: ((Long, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SpecialInspectTaskProblemBinding> {
        return BindingViewHolder(parent, R.layout.item_special_inspect_task_problem)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SpecialInspectTaskProblemBinding>, position: Int) {
        holder.binding.apply {
            val item = problems[position]
            problemTitle.text = item.title
            subTitle.text = item.subTitle
            // Passes the id and title captured when this row was bound.
            root.setOnClickListener { onItemClickListener?.invoke(item.id, item.title) }
        }
    }
}
