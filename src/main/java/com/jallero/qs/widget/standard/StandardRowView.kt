/*
 * Shows one standard as a horizontal row: a title column and a value column, both built in code
 * with the same tertiary text color and 12sp size.
 */
package com.jallero.qs.widget.standard

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail

class StandardRowView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attrs, style) {
    private val titleView: TextView
    private val valueView: TextView

    init {
        val textSize = resources.getDimensionPixelSize(R.dimen.text_12sp)
        val color = ContextCompat.getColor(context, R.color.colorTextTertiary)
        orientation = HORIZONTAL
        titleView = TextView(context).apply {
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // A zero width plus weight lets LinearLayout split the row 3:7, so the title gets
            // three tenths of the width and the value gets seven tenths.
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 3.0f }
        }
        addView(titleView)
        valueView = TextView(context).apply {
            setTextColor(color)
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 7.0f }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        addView(valueView)
    }

    fun setStandard(standard: TicketTemplateDetail.Standard) {
        titleView.text = standard.text
        // Each subtext entry goes on its own line, so a list of three entries gives three lines,
        // and an empty list leaves the value blank.
        valueView.text = standard.subtext.joinToString("\n")
    }

}
