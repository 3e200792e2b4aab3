/*
 * Binds a list of check tables to rows that show each table's name and hand the tapped table to
 * itemClickListener.
 */
package com.jallero.qs.ui.score.table

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable
import com.jallero.qs.databinding.ItemInspectScoreDetailTableBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ScoreDetailAdapter : BaseListAdapter<InspectScoreTaskDetailTable.CheckTable, BindingViewHolder<ItemInspectScoreDetailTableBinding>>() {
    var itemClickListener: ((InspectScoreTaskDetailTable.CheckTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemInspectScoreDetailTableBinding> {
        return BindingViewHolder(parent, R.layout.item_inspect_score_detail_table)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemInspectScoreDetailTableBinding>, position: Int) {
        val data = getItems()[position]
        holder.binding.run {
            tableName.text = data.name
            // The listener property is read at click time, so it can be set or replaced after rows
            // are bound; while it is null, taps do nothing.
            root.setOnClickListener {
                itemClickListener?.invoke(data)
            }
        }
    }
}
