/*
 * Lists the ScoreTable rows, showing each row's table name and weight as a percentage. A tap on
 * the table area or the weight area passes that row to the matching optional lambda, which the
 * host sets.
 */
package com.jallero.qs.ui.admin.score.creator.table

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.InspectScoreSelectedTableBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SelectedTableAdapter :
    BaseListAdapter<ScoreTable, BindingViewHolder<InspectScoreSelectedTableBinding>>() {

    /**
     * When a lambda is left null, taps on that area do nothing.
     */
    var onTableClick: ((ScoreTable) -> Unit)? = null
    var onWeightClick: ((ScoreTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<InspectScoreSelectedTableBinding> {
        return BindingViewHolder(parent, R.layout.item_inspect_score_selected_table)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<InspectScoreSelectedTableBinding>, position: Int) {
        val scoreTable = getItems()[position]
        holder.binding.apply {

            // A row with no table yet shows blank text.
            tableTv.text = scoreTable.table?.name ?: ""
            // The weight is shown as a whole percent with truncation, for example 0.3 × 100
            // becomes "30%". The default of -1, and any value of zero or below, shows blank.
            tableWeightTv.text = if (scoreTable.weight > 0) {
                "${(scoreTable.weight * 100).toInt()}%"
            } else {
                ""
            }

            tableLayout.setOnClickListener {
                onTableClick?.invoke(scoreTable)
            }

            tableWeightLayout.setOnClickListener {
                onWeightClick?.invoke(scoreTable)
            }
        }
    }
}
