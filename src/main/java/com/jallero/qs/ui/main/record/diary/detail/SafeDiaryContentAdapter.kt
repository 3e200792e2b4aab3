/*
 * Lists the work content entries of a safe diary detail, one row per entry, showing only each
 * entry's subProject text. The detail activity fills it once the diary has loaded.
 */
package com.jallero.qs.ui.main.record.diary.detail

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.record.SafeDiaryDetail
import com.jallero.qs.databinding.ItemSafeDiaryContentBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SafeDiaryContentAdapter : BaseListAdapter<SafeDiaryDetail.WorkContentModel, BindingViewHolder<ItemSafeDiaryContentBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSafeDiaryContentBinding> {
        return BindingViewHolder<ItemSafeDiaryContentBinding>(parent, R.layout.item_safe_diary_content)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSafeDiaryContentBinding>, position: Int) {
        // The item is read by position from getItems, so position must stay within the adapter's
        // current list.
        val workContentModel = getItems()[position]
        // Only subProject is bound to the row; no other field of the model is shown.
        holder.binding.content.text = workContentModel.subProject
    }
}
