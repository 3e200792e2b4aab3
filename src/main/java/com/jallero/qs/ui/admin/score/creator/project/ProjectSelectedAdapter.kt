/*
 * Shows one row per project in the observable list passed in, each row displaying the project's
 * name. A click anywhere on a row hands that row's project to itemClickListener.
 */
package com.jallero.qs.ui.admin.score.creator.project

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ItemProjectSelectedBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectSelectedAdapter(private val projects: ObservableList<BasicOrgProjectTable>) : BindingListAdapter<BasicOrgProjectTable, ItemProjectSelectedBinding>(projects) {

    var itemClickListener: ((BasicOrgProjectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemProjectSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_project_selected)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemProjectSelectedBinding>, position: Int) {
        val itemBinding = holder.binding
        // getOrNull leaves the row unbound, rather than throwing, when position is past the end of
        // the list.
        projects.getOrNull(position)?.run {
            itemBinding.text.text = this.name
            itemBinding.root.setOnClickListener {
                // The listener is read at click time, so a listener assigned after binding still
                // receives clicks.
                itemClickListener?.invoke(this)
            }
        }
    }
}
