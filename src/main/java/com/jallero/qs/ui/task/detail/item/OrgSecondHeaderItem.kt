/*
 * A second-level collapsible header row for a flexible-adapter list that shows an organisation
 * name, an indent and an arrow, and reveals the given items when opened. It cannot be selected.
 * Its expanded flag lives on the item and is read and written by the adapter through the
 * IExpandable methods. Binding redraws the arrow from that flag. The holder's expand and collapse
 * overrides swap the arrow right away on a tap.
 */
package com.jallero.qs.ui.task.detail.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

data class OrgSecondHeaderItem(
    private val level: Int,
    private val id: Long,
    private val name: String,
    private val items: List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>
) : eu.davidea.flexibleadapter.items.AbstractHeaderItem<OrgSecondHeaderItem.OrgSecondHeaderViewHolder>(),
    eu.davidea.flexibleadapter.items.IExpandable<OrgSecondHeaderItem.OrgSecondHeaderViewHolder, eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> {

    override fun getLayoutRes() = R.layout.item_task_project_header_second

    /**
     * Level 1 places it one step inside the level-0 OrgFirstHeaderItem.
     */
    override fun getExpansionLevel() = 1

    /**
     * Returning false keeps selection mode from ever marking this header.
     */
    override fun isSelectable() = false

    private var expanded: Boolean = false

    override fun isExpanded() = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> = items

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>): OrgSecondHeaderViewHolder =
        OrgSecondHeaderViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: OrgSecondHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.orgName.text = name
        // The indent is 60 px per level, so level 1 gives 60 px.
        holder.space.layoutParams.width = level * 60
        // Redrawn from the item's flag on each bind, so recycled holders show the right direction.
        holder.arrowView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
    }

    class OrgSecondHeaderViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<*>) : eu.davidea.viewholders.ExpandableViewHolder(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val space: View = view.findViewById(R.id.space)
        val arrowView: ImageView = view.findViewById(R.id.arrow)

        /**
         * The adapter's expand runs first, then the arrow points down to match.
         */
        override fun expandView(payloads: Int) {
            super.expandView(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun collapseView(payloads: Int) {
            super.collapseView(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_right)
        }

        init {
            // A tap anywhere on the row toggles expansion.
            view.setOnClickListener {
                toggleExpansion()
            }
        }

    }
}
