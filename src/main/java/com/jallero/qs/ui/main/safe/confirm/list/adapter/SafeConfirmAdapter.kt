/*
 * Binds each pending safety item to a row showing building, problem, level, inspector, inspection
 * time and deadline. The level and deadline text are colored through
 * BindingAdapters.bindLevelColor. Row taps and WeChat taps go to an optional listener that the
 * activity sets; with no listener, taps do nothing. Rows are read from the list passed in, which
 * its owner shares.
 */
package com.jallero.qs.ui.main.safe.confirm.list.adapter

import android.content.Context
import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity.SafeEntityX.SafeEntity
import com.jallero.qs.databinding.ItemSafeConfirmInspectBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.DateUtils
import com.jallero.qs.widget.BindingAdapters

/**
 * **Description:** 安全验证适配器
 */
class SafeConfirmAdapter(private val context: Context, private val inspects: ObservableList<SafeEntity>) : BindingListAdapter<SafeEntity, ItemSafeConfirmInspectBinding>(inspects) {

    var listener: SafeConfirmItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemSafeConfirmInspectBinding> {
        return BindingViewHolder(parent, R.layout.item_safe_confirm_inspect)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemSafeConfirmInspectBinding>, position: Int) {
        // Click listeners are set again on every bind and capture this position's entity, so a
        // recycled row reports the item it currently shows.
        val inspectEntity = inspects[position]
        holder.binding.apply {
            buildingName.text = inspectEntity.buildingName
            problemName.text = inspectEntity.problemName
            problemLevel.text = inspectEntity.safeLevelName
            BindingAdapters.bindLevelColor(problemLevel, inspectEntity.safeLevel)
            inspectUser.text = inspectEntity.inspectUser
            inspectTime.text = context.getString(R.string.inspect_time, DateUtils.formatDate(inspectEntity.inspectTime))
            deadLine.text = context.getString(R.string.deadline_time, DateUtils.formatDate(inspectEntity.deadLine))
            // A deadline earlier than the current timestamp is colored as level 3, otherwise as
            // level 1; for example, deadLine 100 with a current timestamp of 200 gives 3.
            val isDead = if (inspectEntity.deadLine < DateUtils.getCurrentTimestamp()) 3 else 1
            BindingAdapters.bindLevelColor(deadLine, isDead)
            root.setOnClickListener {
                listener?.onItemClick(inspectEntity)
            }
            wechatNotice.setOnClickListener {
                listener?.onWechatClick(inspectEntity)
            }
        }
    }

    /**
     * In the list activity, onItemClick opens the viewer and onWechatClick asks for confirmation
     * before sharing.
     */
    interface SafeConfirmItemListener {
        fun onItemClick(itemEntity: SafeEntity)

        fun onWechatClick(itemEntity: SafeEntity)
    }
}
