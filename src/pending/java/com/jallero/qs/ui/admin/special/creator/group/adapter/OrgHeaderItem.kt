package com.jallero.qs.ui.admin.special.creator.group.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import c.a.b.c.e_2
import com.jallero.qs.R

/**
 * Equality covers orgId, orgName and persons only. expanded is declared outside the constructor,
 * so it never affects equals or hashCode.
 */
data class OrgHeaderItem(private val orgId: Long, private val orgName: String, private val persons: kotlin.collections.List<PersonItem>) : c.a.b.c.b_2<OrgHeaderItem.OrgHeaderHolder>(), c.a.b.c.c_2<OrgHeaderItem.OrgHeaderHolder, PersonItem> {

    /**
     * Each header built by a reload starts collapsed again.
     */
    private var expanded = false

    override fun a() = 0

    override fun b() = expanded

    override fun a(expended: Boolean) {
        this.expanded = expended
    }

    override fun c() = persons

    override fun a(adapter: c.a.b.b_2<e_2<RecyclerView.ViewHolder>>, holder: OrgHeaderHolder, position: Int, payloads: MutableList<Any>?) {
        holder.orgName.text = orgName
        // The icon follows the stored flag on every bind. The holder's c and d overrides set the
        // same down and right icons when there is no rebind.
        holder.expandIconView.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
    }


    override fun b(view: View, adapter: c.a.b.b_2<e_2<RecyclerView.ViewHolder>>): OrgHeaderHolder {
        return OrgHeaderHolder(view, adapter)
    }

    override fun d() = R.layout.item_special_select_group_org

    class OrgHeaderHolder(view: View, adapter: c.a.b.b_2<*>) : c.a.c.b_2(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val expandIconView: ImageView = view.findViewById(R.id.expand_icon)

        init {
            view.setOnClickListener { H() }
        }

        override fun c(position: Int) {
            super.c(position)
            expandIconView.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun d(position: Int) {
            super.d(position)
            expandIconView.setImageResource(R.drawable.ic_arrow_right)
        }
    }
}
