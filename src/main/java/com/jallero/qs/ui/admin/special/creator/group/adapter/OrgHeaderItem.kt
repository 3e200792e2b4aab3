/*
 * An expandable top-level header row for one organization, with its PersonItems as sub-items, for
 * FlexibleAdapter. The item keeps the expanded flag that the adapter reads and writes through
 * isExpanded and setExpanded. The holder toggles expansion on a click anywhere on the row and
 * swaps the arrow icon when it expands or collapses. bindViewHolder also sets the icon from the
 * stored flag, so a recycled view shows the right arrow.
 */
package com.jallero.qs.ui.admin.special.creator.group.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import com.jallero.qs.R

/**
 * As a data class, its equality covers orgId, orgName and persons, but not the expanded flag
 * declared in the body.
 */
data class OrgHeaderItem(private val orgId: Long, private val orgName: String, private val persons: kotlin.collections.List<PersonItem>) : eu.davidea.flexibleadapter.items.AbstractHeaderItem<OrgHeaderItem.OrgHeaderHolder>(), eu.davidea.flexibleadapter.items.IExpandable<OrgHeaderItem.OrgHeaderHolder, PersonItem> {

    /**
     * New instances start collapsed, including the ones made on every reload.
     */
    private var expanded = false

    override fun getExpansionLevel() = 0

    override fun isExpanded() = expanded

    override fun setExpanded(expended: Boolean) {
        this.expanded = expended
    }

    /**
     * Returns the same list the item was built with, in the order buildItems added the persons.
     */
    override fun getSubItems() = persons

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: OrgHeaderHolder, position: Int, payloads: MutableList<Any>?) {
        holder.orgName.text = orgName
        holder.expandIconView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
    }


    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): OrgHeaderHolder {
        return OrgHeaderHolder(view, adapter)
    }

    override fun getLayoutRes() = R.layout.item_special_select_group_org

    class OrgHeaderHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<*>) : eu.davidea.viewholders.ExpandableViewHolder(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val expandIconView: ImageView = view.findViewById(R.id.expand_icon)

        init {
            // Every click toggles the row: it expands a collapsed row and collapses an expanded
            // one.
            view.setOnClickListener { toggleExpansion() }
        }

        /**
         * Calls super first so the adapter's expansion runs, then shows the down arrow to match
         * bindViewHolder.
         */
        override fun expandView(position: Int) {
            super.expandView(position)
            expandIconView.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun collapseView(position: Int) {
            super.collapseView(position)
            expandIconView.setImageResource(R.drawable.ic_arrow_right)
        }
    }
}
