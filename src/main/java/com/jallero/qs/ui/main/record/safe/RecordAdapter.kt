/*
 * Binds paged safety records into rows from item_safe_record, showing the problem name, building
 * and creation time, and reports a tapped record through onRecordClick. Rows are created and bound
 * through PagingAdapter's onCreateItem and onBindItem hooks.
 */
package com.jallero.qs.ui.main.record.safe

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.record.SafeRecord
import com.jallero.qs.ui.base.PagingAdapter

/**
 * 安全记录列表项适配器。
 */
internal class RecordAdapter : PagingAdapter<SafeRecord, RecordAdapter.RecordViewHolder>() {

    var onRecordClick: ((record: SafeRecord) -> Unit)? = null

    /**
     * Looks up the three text views once per holder, so binding only has to set text.
     */
    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val problemName: TextView = itemView.findViewById(R.id.problem_name_tv)
        val buildingName: TextView = itemView.findViewById(R.id.building_name_tv)
        val date: TextView = itemView.findViewById(R.id.date_tv)
    }

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_safe_record, parent, false)
        return RecordViewHolder(view)
    }

    override fun onBindItem(holder: RecordViewHolder, position: Int) {
        val item = getItems()[position]
        holder.problemName.text = item.problemName
        holder.buildingName.text = item.building
        holder.date.text = item.createTime
        holder.itemView.setOnClickListener {
            // Passes the record captured at bind time; a rebind replaces the listener with the new
            // position's record.
            onRecordClick?.invoke(item)
        }
    }
}
