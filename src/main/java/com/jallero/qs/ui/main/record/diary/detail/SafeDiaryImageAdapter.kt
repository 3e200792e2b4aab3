/*
 * Shows a list of media urls as images loaded with Glide and reports a tapped url through
 * onImageClick. The detail activity uses that url to open a viewer.
 */
package com.jallero.qs.ui.main.record.diary.detail

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemSafeDiaryImageBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SafeDiaryImageAdapter : BaseListAdapter<String, BindingViewHolder<ItemSafeDiaryImageBinding>>() {

    /**
     * While this is null, tapping an item does nothing. The detail activity sets it for each note.
     */
    var onImageClick: ((url: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSafeDiaryImageBinding> {
        return BindingViewHolder<ItemSafeDiaryImageBinding>(parent, R.layout.item_safe_diary_image)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSafeDiaryImageBinding>, position: Int) {
        val item = getItems()[position]
        Glide.with(holder.binding.image)
            .load(item)
            .into(holder.binding.image)
        // The listener is set again on every bind, so a recycled view holder reports the url of
        // the item it now shows.
        holder.itemView.setOnClickListener {
            onImageClick?.invoke(item)
        }
    }
}
