/*
 * Binds each ticket template's title into a list row and passes row taps to onItemClick.
 */
package com.jallero.qs.ui.score.ticket

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.score.TicketTemplate
import com.jallero.qs.databinding.ItemTicketTemplateBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class TicketTemplateAdapter : BaseListAdapter<TicketTemplate, BindingViewHolder<ItemTicketTemplateBinding>>() {

    var onItemClick: ((TicketTemplate) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemTicketTemplateBinding> {
        return BindingViewHolder(parent, R.layout.item_ticket_template)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemTicketTemplateBinding>, position: Int) {
        // A position with no item leaves the row unbound.
        val item = getItems().getOrNull(position) ?: return
        holder.binding.run {
            name.text = item.title
            root.setOnClickListener {
                // onItemClick is read at click time, so it can be set after binding; while it is
                // null, a tap does nothing.
                onItemClick?.invoke(item)
            }
        }
    }
}
