package com.jallero.qs.ui.main.record.supervise.detail

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemSafeSuperviseImageBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SafeSuperviseImageAdapter : BaseListAdapter<String>() {

    /**
     * This is read at click time, so it may be set before or after items are bound. If it is null,
     * taps do nothing.
     */
    var onItemClick: ((String) -> Unit)? = null

    override fun createHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSafeSuperviseImageBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_supervise_image)
    }

    override fun bindHolder(holder: BindingViewHolder<out ItemSafeSuperviseImageBinding>, position: Int) {
        val url = items[position]
        val binding = holder.binding
        Glide.with(binding.image)
                .load(url)
                .into(binding.image)
        // The listener is replaced on every bind, so a recycled view reports the URL of its
        // current position.
        holder.itemView.setOnClickListener { onItemClick?.invoke(url) }
    }
}
