package com.jallero.qs.ui.task.detail.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

/**
 * Data class equality covers level, id, name and items only; expanded lives in the body, so
 * toggling it never changes equals or hashCode.
 */
data class OrgFirstHeaderItem(private val level: Int, private val id: Long, private val name: String, private val items: List<c.a.b.c.a_2<*>>) :
    c.a.b.c.b_2<OrgFirstHeaderItem.OrgFirstHeaderViewHolder>(), c.a.b.c.c_2, c.a.b.c.f_2 {

    override fun d() = R.layout.item_task_project_header_first

    override fun a() = 0

    private var expanded: Boolean = false

    override fun b() = expanded

    override fun a(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun c(): List<c.a.b.c.a_2<*>> = items

    override fun b(view: View, adapter: c.a.b.b_2<c.a.b.c.e_2<RecyclerView.w>>): OrgFirstHeaderViewHolder =
        OrgFirstHeaderViewHolder(view, adapter)

    override fun a(
        adapter: c.a.b.b_2<c.a.b.c.e_2<RecyclerView.w>>,
        holder: OrgFirstHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.orgName.text = name
        // Indent grows 60 px per level: level 2 gives a 120 px spacer.
        holder.space.layoutParams.width = level * 60
        // Set from expanded on every bind so a recycled holder never keeps another row's arrow.
        holder.arrowView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
    }

    class OrgFirstHeaderViewHolder(view: View, adapter: c.a.b.b_2<*>) : c.a.c.b_2(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val space: View = view.findViewById(R.id.space)
        val arrowView: ImageView = view.findViewById(R.id.arrow)

        init {
            view.setOnClickListener {
                H()
            }
        }

        override fun c(payloads: Int) {
            super.c(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun d(payloads: Int) {
            super.d(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_right)
        }
    }
}
