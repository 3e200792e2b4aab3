package com.jallero.qs.widget.standard

import android.content.Context
import android.widget.LinearLayout
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail

/**
 * The penalty standards of a ticket template, one StandardRowView each, top to bottom.
 */
class StandardsView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun setStandards(standards: List<TicketTemplateDetail.Standard>) {
        removeAllViews()
        standards.forEach { standard ->
            addView(StandardRowView(context).apply { setStandard(standard) })
        }
    }
}
