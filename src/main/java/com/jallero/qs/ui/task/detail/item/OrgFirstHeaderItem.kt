/*
 * A top-level collapsible header row for a flexible-adapter list that shows an organisation name,
 * an indent and an arrow, with the given items as the rows revealed when it opens. The item holds
 * its own expanded flag, and the adapter reads and writes it through the IExpandable methods. On
 * each bind, the arrow is drawn from that flag. The holder's expand and collapse overrides swap
 * the arrow at once when the row is tapped, without waiting for a rebind.
 */
package com.jallero.qs.ui.task.detail.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

data class OrgFirstHeaderItem(private val level: Int, private val id: Long, private val name: String, private val items: List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>) :
    eu.davidea.flexibleadapter.items.AbstractHeaderItem<OrgFirstHeaderItem.OrgFirstHeaderViewHolder>(),
    eu.davidea.flexibleadapter.items.IExpandable<OrgFirstHeaderItem.OrgFirstHeaderViewHolder, eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> {

    override fun getLayoutRes() = R.layout.item_task_project_header_first

    /**
     * Level 0 marks this as the outermost header; OrgSecondHeaderItem reports 1.
     */
    override fun getExpansionLevel() = 0

    private var expanded: Boolean = false

    override fun isExpanded() = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getSubItems(): List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> = items

    override fun createViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>): OrgFirstHeaderViewHolder =
        OrgFirstHeaderViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: OrgFirstHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.orgName.text = name
        // The spacer width is in pixels and grows by 60 per level, so level 2 gives a 120 px
        // indent.
        holder.space.layoutParams.width = level * 60
        // The arrow is set from the flag on every bind, so a recycled holder never keeps another
        // header's arrow.
        holder.arrowView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
    }

    class OrgFirstHeaderViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<*>) : eu.davidea.viewholders.ExpandableViewHolder(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val space: View = view.findViewById(R.id.space)
        val arrowView: ImageView = view.findViewById(R.id.arrow)

        init {
            // The whole row, not just the arrow, is the tap target for toggling.
            view.setOnClickListener {
                toggleExpansion()
            }
        }

        /**
         * The super call runs before the arrow changes, so the arrow matches the state the adapter
         * just applied.
         */
        override fun expandView(payloads: Int) {
            super.expandView(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun collapseView(payloads: Int) {
            super.collapseView(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_right)
        }
    }
}
