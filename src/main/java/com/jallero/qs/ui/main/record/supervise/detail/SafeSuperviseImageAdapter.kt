/*
 * Shows media urls as thumbnails, loading each one with Glide into its row's image view and
 * passing taps to the optional onItemClick callback with that row's url.
 */
package com.jallero.qs.ui.main.record.supervise.detail

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jallero.qs.R
import com.jallero.qs.databinding.SafeSuperviseImageBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SafeSuperviseImageAdapter : BaseListAdapter<String, BindingViewHolder<SafeSuperviseImageBinding>>() {

    /**
     * While this is null, taps do nothing; the detail screen sets it to choose between the video
     * and photo viewers.
     */
    var onItemClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SafeSuperviseImageBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_supervise_image)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SafeSuperviseImageBinding>, position: Int) {
        val url = getItems()[position]
        val binding = holder.binding
        Glide.with(binding.image)
                .load(url)
                .into(binding.image)
        // The listener is replaced on every bind, so a recycled row reports the url it currently
        // shows.
        holder.itemView.setOnClickListener { onItemClick?.invoke(url) }
    }
}
