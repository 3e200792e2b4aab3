/*
 * Binds statistics menu entries from an observable list into grid cells. Three fixed url keys get
 * a bundled icon, and every other entry has its image url loaded with Glide. Tapping a cell
 * reports that entry's url to whoever set itemClickListener.
 */
package com.jallero.qs.ui.admin.statistics

import android.databinding.ObservableList
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.ProjectStatistics
import com.jallero.qs.databinding.ItemStatisticMenuBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class MenuAdapter(private val menus: ObservableList<ProjectStatistics.Menu>)
    : BindingListAdapter<ProjectStatistics.Menu, ItemStatisticMenuBinding>(menus) {

    /**
     * Stays null until a caller sets it, and while it is null, taps on cells do nothing.
     */
    var itemClickListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder<ItemStatisticMenuBinding>(parent, R.layout.item_statistic_menu)

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemStatisticMenuBinding>, position: Int) {
        val binding = holder.binding
        val itemData = menus[position]
        // These keys match the three entries StatisticsViewModel puts first, which carry empty
        // image strings and so need local drawables; any other url takes the server image path.
        when (itemData.url) {
            "MENU_SCORE_URL" -> binding.icon.setImageResource(R.drawable.menu_score)
            "MENU_SUMMARY_URL" -> binding.icon.setImageResource(R.drawable.menu_summary)
            "MENU_SPECIAL_URL" -> binding.icon.setImageResource(R.drawable.menu_special)
            else -> Glide.with(binding.icon).load(itemData.image).into(binding.icon)
        }
        binding.title.text = itemData.title
        // The lambda captures the itemData of this bind, so a recycled holder reports the entry it
        // was last bound to.
        binding.root.setOnClickListener {
            itemClickListener?.invoke(itemData.url)
        }
    }
}
