/*
 * Binds each SafeAnalysis item into one row of the company safety-analysis list. The isClose flag
 * is fixed at construction and only picks the color of the count. The rest of the row is text
 * built straight from the item's fields.
 */
package com.jallero.qs.ui.summary.analysis

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.SafeAnalysis
import com.jallero.qs.databinding.ItemCompanySafeAnalysisBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SafeAnalysisAdapter constructor(private val isClose: Boolean) : BaseListAdapter<Any, BindingViewHolder<out ItemCompanySafeAnalysisBinding>>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemCompanySafeAnalysisBinding> {
        return BindingViewHolder<ItemCompanySafeAnalysisBinding>(parent, R.layout.item_company_safe_analysis)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<out ItemCompanySafeAnalysisBinding>, position: Int) {
        val binding = holder.binding
        // Items are stored as Any, so any other type at this position throws ClassCastException.
        val analysis = getItems()[position] as SafeAnalysis

        val context = binding.root.context
        // Lists built for closed analysis use the normal color and all others use the warning
        // color, the same for every row.
        binding.safeCount.setTextColor(ContextCompat.getColor(context, if (isClose) R.color.safe_color_normal else R.color.safe_color_warning))

        binding.orgName.text = analysis.orgName
        binding.safeCount.text = "${analysis.safeCount}"
        // Values are shown as stored with a percent sign appended, so 12.5 becomes "12.5%", and
        // nothing is rounded here.
        binding.normal.text = "${analysis.normal}%"
        binding.serious.text = "${analysis.serious}%"
        binding.specialSerious.text = "${analysis.specialSerious}%"
        // The red value is wrapped in parentheses after a fixed label.
        binding.red.text = "(红线隐患${analysis.red}%)"
    }

}
