/*
 * Lists the currently selected persons by name with a delete icon per row. Tapping the icon
 * reports the person through onRemove and then drops it from the adapter's own list.
 */
package com.jallero.qs.ui.admin.score.creator.person.group

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.databinding.ScoreGroupSelectedBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class SelectedPersonAdapter : BaseListAdapter<BasicPersonEntity, BindingViewHolder<ScoreGroupSelectedBinding>>() {

    var onRemove: ((BasicPersonEntity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScoreGroupSelectedBinding> {
        return BindingViewHolder(parent, R.layout.item_score_group_selected)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BindingViewHolder<out ScoreGroupSelectedBinding>, position: Int) {
        val binding = holder.binding
        val item = getItems()[position]
        binding.nameTv.text = item.realName
        binding.deleteIcon.setOnClickListener {
            onRemove?.invoke(item)
            // onRemove runs while the person is still in the list; the removal then needs the full
            // refresh below, because the positions of all later rows shift.
            getItems().remove(item)
            notifyDataSetChanged()
        }
    }
}
