/*
 * Binds each `SubSafe` summary to a row showing the company name, its rank from 1, its counts by
 * severity, its corrected count and its total.
 */
package com.jallero.qs.ui.admin.safe.sub

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.summary.SubSafe
import com.jallero.qs.databinding.SafeSubViewBinding
import com.jallero.qs.ui.base.BindingViewHolder

class SubSafeAdapter : RecyclerView.Adapter<BindingViewHolder<SafeSubViewBinding>>() {

    /**
     * Null is treated as an empty list.
     */
    private var items: List<SubSafe>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SafeSubViewBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_sub_view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SafeSubViewBinding>, position: Int) {
        // `getOrNull` leaves the row unbound instead of throwing when the position is beyond the
        // list.
        val item = items?.getOrNull(position)
        if (item != null) {
            holder.binding.corrected.text = item.corrected.toString()
            holder.binding.normal.text = item.normal.toString()
            holder.binding.serious.text = item.serious.toString()
            holder.binding.specialSerious.text = item.specialSerious.toString()
            holder.binding.orgName.text = item.companyName
            // The rank is 1-based: position 0 shows "1".
            holder.binding.position.text = (position + 1).toString()
            holder.binding.totalCount.text = item.totalCount.toString()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the list.
     */
    fun setItems(items: List<SubSafe>?) {
        this.items = items
        notifyDataSetChanged()
    }
}
