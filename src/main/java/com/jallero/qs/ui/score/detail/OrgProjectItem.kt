/*
 * Renders one organization or project row in a flexible adapter list. The row is indented by
 * level, shows a company or project icon chosen by type, shows a confirmation marker, and passes
 * its id and type to the click callback. The presenter builds these rows with level 0 for
 * top-level orgs and level 1 for children under a header.
 */
package com.jallero.qs.ui.score.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.jallero.qs.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class OrgProjectItem(private val level: Int, val type: Int, val id: Long, private val name: String,
                          private val isConfirm: Boolean, val clickListener: (Long, Int) -> Unit) : AbstractFlexibleItem<OrgProjectItem.OrgProjectViewHolder>() {
    /**
     * Loaded on first use per item, then reused on later binds.
     */
    private var projectIcon: Drawable? = null
    private var companyIcon: Drawable? = null
    override fun getLayoutRes(): Int {
        return R.layout.item_inspect_score_project_content
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): OrgProjectViewHolder {
        return OrgProjectViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: OrgProjectViewHolder, position: Int, payloads: MutableList<Any>?) {
        with(holder) {
            // The indent is level times 60 pixels. A level 1 child is shifted 60 pixels; a level 0
            // row is not shifted.
            space.layoutParams.width = level * 60
            val context = orgProjectName.context
            getIcon(context)?.apply {
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set
                // first. The second getIcon call returns the same cached drawable.
                setBounds(0, 0, minimumWidth, minimumHeight)
                orgProjectName.setCompoundDrawables(getIcon(context), null, null, null)
            }
            orgProjectName.text = name
            // INVISIBLE keeps the marker's space, so names stay aligned whether or not the row is
            // confirmed.
            confirm.visibility = if (isConfirm) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener {
                clickListener.invoke(id, type)
            }
        }
    }


    /**
     * Type 2 selects the company indicator; any other type gets the project indicator.
     */
    fun getIcon(context: Context): Drawable? {
        return if (type == 2) {
            companyIcon
                    ?: ContextCompat.getDrawable(context, R.drawable.ic_company_indicator)
                            .apply {
                                companyIcon = this
                            }
        } else {
            projectIcon
                    ?: ContextCompat.getDrawable(context, R.drawable.ic_project_indicator)
                            .apply {
                                projectIcon = this
                            }
        }
    }


    class OrgProjectViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val orgProjectName: TextView = view.findViewById(R.id.org_project_name)
        val space: View = view.findViewById(R.id.space)
        val confirm: View = view.findViewById(R.id.confirm)
    }
}
