/*
 * Binds SafeDiary items from a PagingAdapter into item_safe_diary rows that show the creator and
 * the creation time. onCreateItem and onBindItem hand off to createItemHolder and bindViewHolder.
 * A row click passes its diary to the listener stored by setOnItemClick, which getScrollListener
 * returns.
 */
package com.jallero.qs.ui.main.record.diary

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.record.SafeDiary
import com.jallero.qs.databinding.ItemSafeDiaryBinding
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.PagingAdapter

class SafeDiaryAdapter : PagingAdapter<SafeDiary, RecyclerView.ViewHolder>() {

    private var onItemClick: ((SafeDiary) -> Unit)? = null

    @Suppress("MemberVisibilityCanBePrivate")
    fun getScrollListener(): ((SafeDiary) -> Unit)? {
        return onItemClick
    }

    public override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    public override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast assumes every holder was made by createItemHolder.
        bindViewHolder(holder as BindingViewHolder<ItemSafeDiaryBinding>, position)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSafeDiaryBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_diary)
    }

    fun bindViewHolder(holder: BindingViewHolder<out ItemSafeDiaryBinding>, position: Int) {
        val binding = holder.binding
        val diary = getItems()[position] as SafeDiary
        binding.apply {
            creator.text = diary.creator
            createDate.text = diary.createTime
            holder.itemView.setOnClickListener {
                // The listener is read at click time, so a listener set after binding still
                // reaches rows that are already on screen.
                getScrollListener()?.invoke(diary)
            }
        }
    }

    fun setOnItemClick(listener: ((SafeDiary) -> Unit)?) {
        onItemClick = listener
    }


}
