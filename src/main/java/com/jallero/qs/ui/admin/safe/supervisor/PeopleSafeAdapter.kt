/*
 * Shows one row per PeopleSafe record in a RecyclerView, binding its counts, user, project and a
 * 1-based rank. setItems replaces the whole list and triggers a full redraw.
 */
package com.jallero.qs.ui.admin.safe.supervisor

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.summary.PeopleSafe
import com.jallero.qs.databinding.SafeSupervisorViewBinding
import com.jallero.qs.ui.base.BindingViewHolder

class PeopleSafeAdapter : RecyclerView.Adapter<BindingViewHolder<SafeSupervisorViewBinding>>() {

    private var items: List<PeopleSafe>? = null

    fun setItems(items: List<PeopleSafe>?) {
        this.items = items
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = BindingViewHolder<SafeSupervisorViewBinding>(parent,R.layout.item_safe_supervisor_view)

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: BindingViewHolder<SafeSupervisorViewBinding>, position: Int) {
        // getOrNull leaves the row as it is if the position is past the end of the list.
        items?.getOrNull(position)?.also {
            holder.binding.apply {
                corrected.text=it.corrected.toString()
                // The corrected value is scaled to the progress range, so 0.756 becomes 75.6 and
                // toInt truncates it to 75.
                seekBar.progress=(it.corrected*100).toInt()
                totalCount.text=it.totalCount.toString()
                timeOut.text=it.timeOut.toString()
                username.text=it.userName
                this.position.text=(position+1).toString()
                projectName.text=it.projectName
            }
        }
    }

}
