/*
 * A single-selection list of BasicOrgProjectTable rows. selectedPosition marks the highlighted
 * row, and -1 means none. Tapping a different row moves the highlight and reports that row through
 * onOrgClick. Callers assign orgs and selectedPosition and call notifyDataSetChanged themselves.
 */
package com.jallero.qs.ui.admin.safe

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.OrgSelectBinding
import com.jallero.qs.ui.base.BindingViewHolder

class OrgSelectAdapter : RecyclerView.Adapter<BindingViewHolder<OrgSelectBinding>>() {

    var orgs: List<BasicOrgProjectTable>? = null

    var selectedPosition = -1

    var onOrgClick: ((BasicOrgProjectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder<OrgSelectBinding>(parent, R.layout.item_org_select)

    override fun getItemCount() = orgs?.size ?: 0

    override fun onBindViewHolder(holder: BindingViewHolder<out OrgSelectBinding>, position: Int) {
        orgs?.get(position)?.let {
            holder.binding.apply {
                orgName.text = it.name
                root.isSelected = position == selectedPosition
                orgName.setOnClickListener { v ->
                    if (selectedPosition != position) {
                        // Rebinds the previously selected row so it loses its highlight. Tapping
                        // the row that is already selected does nothing and fires no callback.
                        notifyItemChanged(selectedPosition, Any())
                        selectedPosition = position
                        v.isSelected = true
                        onOrgClick?.invoke(it)
                    }
                }
            }
        }
    }

}
