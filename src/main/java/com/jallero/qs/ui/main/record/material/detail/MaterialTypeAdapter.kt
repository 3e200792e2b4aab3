/*
 * Shows each string item as plain text in a row inflated from item_safe_material_type. No click
 * handling or selection state is attached.
 */
package com.jallero.qs.ui.main.record.material.detail

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.SafeMaterialTypeBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

/**
 * 安全材料详情的物资适配器。
 */
internal class MaterialTypeAdapter : BaseListAdapter<String, BindingViewHolder<SafeMaterialTypeBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SafeMaterialTypeBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_material_type)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<SafeMaterialTypeBinding>, position: Int) {
        // Items are the display strings themselves, written unchanged into the row's text view.
        val type = getItems()[position]
        holder.binding.textView.text = type
    }
}
