/*
 * Shows every ProblemItem in the shared observable list as a checkable row. Row taps go to
 * onItemClickListener along with the bound position and item. The adapter never changes selection
 * itself: each bind copies item.checked into the checkbox. The owner must update the flag and then
 * have that row rebound for the checkbox to change.
 */
package com.jallero.qs.ui.admin.special.creator.problem

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemSpecialSelectProblemBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProblemSelectAdapter(
        private val problems: ObservableList<ProblemItem>
) : BindingListAdapter<ProblemItem, ItemSpecialSelectProblemBinding>(problems) {

    var onItemClickListener: ((Int, ProblemItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSpecialSelectProblemBinding> {
        return BindingViewHolder(parent, R.layout.item_special_select_problem)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemSpecialSelectProblemBinding>, position: Int) {
        val binding = holder.binding
        val problemItem = problems[position]
        binding.selectProblem.isChecked = problemItem.checked
        binding.selectProblem.text = problemItem.problem.name
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(position, problemItem)
        }
    }
}
