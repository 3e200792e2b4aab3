/*
 * Models one collapsible group row in a FlexibleAdapter list. It carries the group's name, a
 * confirmation flag and the child items the adapter shows beneath it when it is expanded. The
 * expansion state lives on the item itself, and the adapter reads and writes it through isExpanded
 * and setExpanded. The nested view holder turns a row click into toggleExpansion and swaps the
 * arrow icon as the row expands or collapses. bindViewHolder redraws the name, arrow and confirm
 * marker from the item's state each time the row is bound.
 */
package com.jallero.qs.ui.score.detail

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import com.jallero.qs.R

data class HeaderItem(
        val id: Long,
        val name: String,
        val isConfirm: Boolean,
        val items: List<AbstractFlexibleItem<*>>
) : eu.davidea.flexibleadapter.items.AbstractHeaderItem<HeaderItem.ProjectHeaderViewHolder>(),
        IExpandable<HeaderItem.ProjectHeaderViewHolder, AbstractFlexibleItem<*>>,
        IHeader<HeaderItem.ProjectHeaderViewHolder> {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it, and
     * a copy starts collapsed.
     */
    private var expanded: Boolean = false

    class ProjectHeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) : eu.davidea.viewholders.ExpandableViewHolder(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val arrow: ImageView = view.findViewById(R.id.arrow)
        val confirm:View = view.findViewById(R.id.confirm)

        init {
            view.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(v: View) {
            toggleExpansion()
        }

        override fun expandView(position: Int) {
            super.expandView(position)
            // This icon follows live expand events, and bindViewHolder sets the same icons from
            // the stored flag when a row is rebound, so the two must stay in step.
            arrow.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun collapseView(position: Int) {
            super.collapseView(position)
            arrow.setImageResource(R.drawable.ic_arrow_right)
        }
    }

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getExpansionLevel(): Int = 0

    override fun getSubItems(): List<AbstractFlexibleItem<*>> = items

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ProjectHeaderViewHolder {
        return ProjectHeaderViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_inspect_score_project_header
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ProjectHeaderViewHolder, position: Int, payloads: List<Any>?) {
        holder.orgName.text = name
        holder.arrow.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
        // INVISIBLE rather than GONE keeps the marker's space, so names line up whether or not the
        // group is confirmed.
        holder.confirm.visibility = if (isConfirm) View.VISIBLE else View.INVISIBLE
    }

}
