/*
 * Adapter for the paged list. It fills each card with a record's type, creation time, creator and
 * serial number, and passes taps to onItemClickListener.
 */
package com.jallero.qs.ui.main.record.material

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.record.SafeMaterial
import com.jallero.qs.databinding.ItemSafeMaterialBinding
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.PagingAdapter

class SafeMaterialAdapter : PagingAdapter<SafeMaterial, BindingViewHolder<ItemSafeMaterialBinding>>() {
    // 点击项监听
    var onItemClickListener: ((SafeMaterial) -> Unit)? = null

    // 创建 ViewHolder
    override fun onCreateItem(parent: ViewGroup, viewType: Int) =
        BindingViewHolder<ItemSafeMaterialBinding>(parent, R.layout.item_safe_material)

    // 绑定 ViewHolder
    override fun onBindItem(holder: BindingViewHolder<ItemSafeMaterialBinding>, position: Int) {
        holder.binding.apply {
            // The item is looked up on every bind and the click listener is set again each time,
            // so a recycled view always reports the record it currently shows.
            val item = getItems()[position]
            // 名称
            name.text = item.type
            // 创建时间
            time.text = item.createTime
            // 创建人（创建部门）
            creator.text = item.creator
            // 单号
            serialsNumber.text = item.serialsNumber
            // 点击项事件
            root.setOnClickListener { onItemClickListener?.invoke(item) }
        }
    }
}
