/*
 * Shows paged safety-inspection records in item_safe_inspect rows and passes taps to two optional
 * callbacks. PagingAdapter calls onCreateItem to create a BindingViewHolder, then onBindItem to
 * fill it from getItems() at the given position. A tap on the whole row goes to the item-click
 * callback, and a tap on the wechatNotice view goes to the action-click callback. Both callbacks
 * are read when the click happens, so a listener set after binding still works.
 */
package com.jallero.qs.ui.admin.inspect

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.statistics.SafeInspect
import com.jallero.qs.databinding.ItemSafeInspectBinding
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.PagingAdapter
import com.jallero.qs.util.DateUtils

class SafeInspectAdapter : PagingAdapter<SafeInspect, BindingViewHolder<ItemSafeInspectBinding>>() {

    /**
     * When null, the tap does nothing.
     */
    private var onItemClickListener: ((SafeInspect) -> Unit)? = null
    private var onActionClickListener: ((SafeInspect) -> Unit)? = null

    override fun onBindItem(holder: BindingViewHolder<ItemSafeInspectBinding>, position: Int) {
        val binding = holder.binding
        // The cast expects every entry of getItems() to be a SafeInspect, and position indexes
        // that list directly.
        val item = getItems()[position] as SafeInspect
        val context = binding.root.context

        binding.buildingName.text = item.position
        binding.problemName.text = item.problem
        // Each labelled line formats a string resource with a single value, and the value shows
        // only if the resource has a placeholder for it.
        binding.createUser.text = String.format(context.getString(R.string.person_liable), item.personLiable)
        // Both times go through DateUtils.formatDate before they are put into their labels.
        binding.createDate.text = String.format(context.getString(R.string.inspect_time), DateUtils.formatDate(item.inspectTime))
        binding.deadLine.text = String.format(context.getString(R.string.deadline_time), DateUtils.formatDate(item.deadline))
        binding.projectName.text = item.project

        // The listeners are set again on every bind and replace those from the row's previous
        // item, so a recycled view reports the item it shows now.
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
        binding.wechatNotice.setOnClickListener {
            onActionClickListener?.invoke(item)
        }
    }

    override fun onCreateItem(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<ItemSafeInspectBinding> {
        return BindingViewHolder(viewGroup, R.layout.item_safe_inspect)
    }

    fun setOnItemClickListener(listener: ((SafeInspect) -> Unit)?) {
        onItemClickListener = listener
    }

    fun getOnItemClickListener(): ((SafeInspect) -> Unit)? {
        return onItemClickListener
    }

    fun setOnActionClickListener(listener: ((SafeInspect) -> Unit)?) {
        onActionClickListener = listener
    }

    fun getOnActionClickListener(): ((SafeInspect) -> Unit)? {
        return onActionClickListener
    }
}
