/*
 * Shows CompanySafe rows in a list: each holder is inflated from item_company_safe, and binding
 * writes the row's rank, project count, safe count, org name and average into its text views,
 * taking the item for the position from getItems().
 */
package com.jallero.qs.ui.summary.company

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.CompanySafe
import com.jallero.qs.databinding.ItemCompanySafeBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class CompanySafeAdapter : BaseListAdapter<CompanySafe, BindingViewHolder<ItemCompanySafeBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemCompanySafeBinding> {
        return BindingViewHolder(parent, R.layout.item_company_safe)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemCompanySafeBinding>, position: Int) {
        val binding = holder.binding
        val item = getItems()[position]
        // The rank is the zero-based adapter position plus one, so the row at index 0 shows 1 and
        // the row at index 4 shows 5.
        binding.position.text = "${position + 1}"
        binding.projectCount.text = "在建项目 ${item.projectCount}"
        binding.safeCount.text = "累计隐患发布 ${item.safeCount}"
        binding.orgName.text = item.orgName
        binding.average.text = "${item.average}"
    }
}
