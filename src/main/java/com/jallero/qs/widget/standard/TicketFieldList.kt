/*
 * Stacks one TicketFieldView per template field in a vertical list with dividers between rows, and
 * reads those rows back as a whole. setFields rebuilds every row from scratch, and the two
 * properties walk the children to find unfilled inputs or to collect answers.
 */
package com.jallero.qs.widget.standard

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail

class TicketFieldList @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attrs, style) {

    init {
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divide)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun setFields(fields: List<TicketTemplateDetail.Field>, results: HashMap<Long, String>) {
        removeAllViews()
        fields.forEach {
            val view = TicketFieldView(context)
            view.bind(it, results)
            addView(view)
        }
    }

    val emptyInputViews: ArrayList<TicketFieldView>
        get() {
            val items = arrayListOf<TicketFieldView>()
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                // Only TicketFieldView children are checked; other children are skipped.
                if (view is TicketFieldView && !view.isFilled) {
                    items.add(view)
                }
            }
            return items
        }

    val results: ArrayList<TicketTemplateDetail.Result>
        get() {
            val result = arrayListOf<TicketTemplateDetail.Result>()
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                // A view returns a result only when it is filled, so blank fields are left out of
                // the list instead of being sent as empty values.
                if (view is TicketFieldView && view.result != null) {
                    result.add(view.result!!)
                }
            }
            return result
        }
}
