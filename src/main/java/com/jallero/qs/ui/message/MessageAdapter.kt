/*
 * Binds each UserMessage into a row and colors the title by read state. Taps are reported to the
 * screen with the message id and an optional link read from the message's custom JSON.
 */
package com.jallero.qs.ui.message

import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.UserMessage
import com.jallero.qs.databinding.MessageBinding
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.PagingAdapter

class MessageAdapter : PagingAdapter<Any, BindingViewHolder<MessageBinding>>() {

    var onItemClickListener: ((Long, String?) -> Unit)? = null

    override fun onCreateItem(parent: ViewGroup, viewType: Int): BindingViewHolder<MessageBinding> {
        return BindingViewHolder(parent, R.layout.item_message)
    }

    override fun onBindItem(holder: BindingViewHolder<MessageBinding>, position: Int) {
        // Items are held as Any, so any item in the list that is not a UserMessage fails this
        // cast.
        val bean = getItems()[position] as UserMessage
        val itemView = holder.binding
        itemView.title.text = bean.title
        itemView.creator.text = "发送人：${bean.sender}"
        itemView.time.text = bean.sendTime
        // 已读时setColor
        val color = when (bean.read) {
            true -> {
                ContextCompat.getColor(itemView.title.context, R.color.colorTextSecondary)
            }
            else -> {
                ContextCompat.getColor(itemView.title.context, R.color.blue)
            }
        }
        itemView.title.setTextColor(color)
        // The tap sets read and the title color at once, so the row looks read without waiting for
        // the database write or a rebind.
        itemView.root.setOnClickListener {
            bean.read = true
            itemView.title.setTextColor(ContextCompat.getColor(itemView.title.context, R.color.colorTextSecondary))
            val json = Gson().fromJson(bean.customData, JsonObject::class.java)
            // The link comes from the DetailLink field; a null parse result or a missing field
            // gives a null url.
            val url = json?.get("DetailLink")?.asString
            onItemClickListener?.invoke(bean.itemId, url)
        }
    }
}
