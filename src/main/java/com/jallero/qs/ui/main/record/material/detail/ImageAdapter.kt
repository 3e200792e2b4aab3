/*
 * Shows a list of media URLs as thumbnails and reports taps through onImageClick. Each row is
 * inflated from item_safe_material_image, its URL is loaded into the row's icon with Glide, and
 * the host sets onImageClick to handle taps.
 */
package com.jallero.qs.ui.main.record.material.detail

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jallero.qs.R
import com.jallero.qs.databinding.SafeMaterialImageBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

/**
 * 安全材料详情的图片适配器。
 */
internal class ImageAdapter : BaseListAdapter<String, BindingViewHolder<SafeMaterialImageBinding>>() {

    /**
     * Tap callback that receives the tapped URL and the whole item list; while it is null, taps do
     * nothing.
     */
    var onImageClick: ((url: String, urls: List<String>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SafeMaterialImageBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_material_image)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SafeMaterialImageBinding>, position: Int) {
        val url = getItems()[position]
        val binding = holder.binding
        Glide.with(binding.icon).load(url).into(binding.icon)
        holder.itemView.setOnClickListener {
            // getItems() is read when the tap happens, so the callback gets the list as it is
            // then, not as it was at bind time.
            this.onImageClick?.invoke(url, getItems())
        }
    }
}
