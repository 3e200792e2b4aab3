package com.jallero.qs.ui.score.detail

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import c.a.b.c.a_2
import c.a.b.c.c_2
import c.a.b.c.e_2
import c.a.b.c.f_2
import com.jallero.qs.R

data class HeaderItem(
        val id: Long,
        val name: String,
        val isConfirm: Boolean,
        val items: List<a_2<*>>
) : c.a.b.c.b_2<HeaderItem.ProjectHeaderViewHolder>(),
        c_2<HeaderItem.ProjectHeaderViewHolder, a_2<*>>,
        f_2<HeaderItem.ProjectHeaderViewHolder> {

    /**
     * This is declared outside the primary constructor, so it is excluded from equals, hashCode
     * and copy. Two headers with equal data compare equal whatever their expanded state, and a
     * copy starts collapsed.
     */
    private var expanded: Boolean = false

    class ProjectHeaderViewHolder(view: View, adapter: c.a.b.b_2<*>) : c.a.c.b_2(view, adapter, true) {
        val orgName: TextView = view.findViewById(R.id.org_name)
        val arrow: ImageView = view.findViewById(R.id.arrow)
        val confirm:View = view.findViewById(R.id.confirm)

        init {
            view.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(v: View) {
            H()
        }

        override fun c(position: Int) {
            super.c(position)
            arrow.setImageResource(R.drawable.ic_arrow_down)
        }

        override fun d(position: Int) {
            super.d(position)
            arrow.setImageResource(R.drawable.ic_arrow_right)
        }
    }

    override fun b(): Boolean = expanded

    override fun a(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun a(): Int = 0

    override fun c(): List<a_2<*>> = items

    override fun b(view: View, adapter: c.a.b.b_2<e_2<RecyclerView.ViewHolder>>): ProjectHeaderViewHolder {
        return ProjectHeaderViewHolder(view, adapter)
    }

    override fun d(): Int {
        return R.layout.item_inspect_score_project_header
    }

    override fun a(adapter: c.a.b.b_2<e_2<RecyclerView.ViewHolder>>, holder: ProjectHeaderViewHolder, position: Int, payloads: List<Any>?) {
        holder.orgName.text = name
        // The arrow is set from the stored state so that a recycled view matches it, not the
        // previous item's icon.
        holder.arrow.setImageResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right)
        // INVISIBLE rather than GONE keeps the confirm view's space, so the row layout stays the
        // same either way.
        holder.confirm.visibility = if (isConfirm) View.VISIBLE else View.INVISIBLE
    }

}
