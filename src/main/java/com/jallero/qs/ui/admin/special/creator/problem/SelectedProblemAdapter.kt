/*
 * Lists the currently chosen problems by name, each with a delete button that passes the bound
 * position and problem to onItemClickListener. The adapter only reads the observable list;
 * removing the entry is left to whoever sets the listener, which the activity wires to deselection
 * in the presenter.
 */
package com.jallero.qs.ui.admin.special.creator.problem

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.databinding.ItemSpecialSelectedBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SelectedProblemAdapter(
        private val problems: ObservableList<BasicProblemTable>
) : BindingListAdapter<BasicProblemTable, ItemSpecialSelectedBinding>(problems) {

     var onItemClickListener: ((Int, BasicProblemTable) -> Unit)? = null

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSpecialSelectedBinding> {
         return BindingViewHolder(parent, R.layout.item_special_selected)
     }

     override fun onBindViewHolder(holder: BindingViewHolder<out ItemSpecialSelectedBinding>, position: Int) {
         val binding = holder.binding
         val problem = problems[position]
         binding.itemText.text = problem.name
         binding.deleteButton.setOnClickListener {
             onItemClickListener?.invoke(position, problem)
         }
     }
 }
