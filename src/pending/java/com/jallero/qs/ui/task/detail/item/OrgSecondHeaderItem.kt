package com.jallero.qs.ui.task.detail.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

/**
 * Equality uses only the constructor properties; the expanded flag below is excluded from equals
 * and hashCode.
 */
data class OrgSecondHeaderItem(
    private val level: Int,
    private val id: Long,
    private val name: String,
    private val items: List<c.a.b.c.a_2<*>>
) : c.a.b.c.b_2<OrgSecondHeaderItem.OrgSecondHeaderViewHolder>(), c.a.b.c.c_2 {

    override fun d() = R.layout.item_task_project_header_second

    override fun a() = 1

    override fun e() = false

    private var expanded: Boolean = false

    override fun b() = expanded

    override fun a(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun c(): List<c.a.b.c.a_2<*>> = items

    override fun b(view: View, adapter: c.a.b.b_2<c.a.b.c.e_2<RecyclerView.w>>): OrgSecondHeaderViewHolder =
        OrgSecondHeaderViewHolder(view, adapter)

    override fun a(
        adapter: c.a.b.b_2<c.a.b.c.e_2<RecyclerView.w>>,
        holder: OrgSecondHeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.orgName.text = name
        // Each level adds 60 px of indent, so level 3 gives 180 px.
        holder.space.layoutParams.width = level * 60
        // Rebinding resets the arrow from expanded, overriding whatever a reused holder showed.
        holder.arrowView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
    }

    class OrgSecondHeaderViewHolder(view: View, adapter: c.a.b.b_2<*>) : c.a.c.b_2(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val space: View = view.findViewById(R.id.space)
        val arrowView: ImageView = view.findViewById(R.id.arrow)

        override fun c(payloads: Int) {
            super.c(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun d(payloads: Int) {
            super.d(payloads)
            arrowView.setImageResource(R.drawable.ic_arrow_right)
        }

        init {
            // The whole row, not just the arrow, responds to taps.
            view.setOnClickListener {
                H()
            }
        }

    }
}
