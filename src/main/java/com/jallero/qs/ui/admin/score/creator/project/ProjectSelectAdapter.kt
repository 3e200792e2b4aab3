/*
 * Binds a flat observable list of ProjectItem rows to two layouts, chosen by each row's
 * orgProject.type: type 2 uses the organisation layout and any other value uses the project
 * layout. singleChoice decides which kind of row shows a check mark: org rows only when it is
 * false, project rows only when it is true. Clicks change no state here. They pass singleChoice
 * and the row's BasicOrgProjectTable to whichever listener the owner has set.
 */
package com.jallero.qs.ui.admin.score.creator.project

import android.databinding.ObservableList
import android.content.Context
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ItemInspectScoreSelectOrgBinding
import com.jallero.qs.databinding.ItemInspectScoreSelectProjectBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class ProjectSelectAdapter(
        private val singleChoice: Boolean,
        private val items: ObservableList<ProjectItem>
) : BindingListAdapter<ProjectItem, ViewDataBinding>(items) {

    var onOrgClickListener: ((singleChoice: Boolean, item: BasicOrgProjectTable) -> Unit)? = null
    var onProjectClickListener: ((singleChoice: Boolean, item: BasicOrgProjectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // view type 2 is an organisation row
        return if (viewType == 2) {
            BindingViewHolder<ViewDataBinding>(parent, R.layout.item_inspect_score_select_org)
        } else
            BindingViewHolder<ViewDataBinding>(parent, R.layout.item_inspect_score_select_project)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val binding = holder.binding
        val item = items[position]
        // The binding class matches the layout picked in onCreateViewHolder, so exactly one of
        // these two branches runs for any holder.
        if (binding is ItemInspectScoreSelectOrgBinding) {
            binding.checkedOrg.apply {
                text = item.orgProject.name
                // A null drawable hides the check mark, leaving org rows as plain labels in
                // single-choice mode.
                checkMarkDrawable = if (singleChoice) null else getCheckDrawable(context)
                isChecked = item.checked
            }
            // The listener is read when the click happens, so a listener assigned after binding
            // still receives clicks.
            binding.root.setOnClickListener {
                onOrgClickListener?.invoke(singleChoice, item.orgProject)
            }
        }
        if (binding is ItemInspectScoreSelectProjectBinding) {
            binding.checkedProject.apply {
                text = item.orgProject.name
                checkMarkDrawable = if (singleChoice) getCheckDrawable(context) else null
                isChecked = item.checked
            }
            binding.root.setOnClickListener {
                onProjectClickListener?.invoke(singleChoice, item.orgProject)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This value feeds onCreateViewHolder, where only 2 is treated differently.
        return items[position].orgProject.type
    }

    private fun getCheckDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.selector_check_common)
    }
}
