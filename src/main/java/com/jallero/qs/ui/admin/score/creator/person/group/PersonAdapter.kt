/*
 * Lists persons as checkable rows whose check state mirrors membership in selectPersons, a list
 * the adapter only reads. A tap reports the person and the state it should move to through
 * onCheckChanged; the owner of that list must change it and rebind the rows before the check mark
 * updates.
 */
package com.jallero.qs.ui.admin.score.creator.person.group

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.databinding.ScoreGroupPersonBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class PersonAdapter(private val selectPersons: List<BasicPersonEntity>) : BaseListAdapter<BasicPersonEntity, BindingViewHolder<ScoreGroupPersonBinding>>() {

    var onCheckChanged: ((BasicPersonEntity, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScoreGroupPersonBinding> {
        return BindingViewHolder(parent, R.layout.item_score_group_person)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BindingViewHolder<out ScoreGroupPersonBinding>, position: Int) {
        val binding = holder.binding
        val item = getItems()[position]
        // Membership is tested with contains, so it follows the entity's equals.
        binding.checkedTextView.isChecked = selectPersons.contains(item)
        binding.checkedTextView.text = item.realName
        binding.root.setOnClickListener {
            if (selectPersons.contains(item)) {
                onCheckChanged?.invoke(item, false)
            } else {
                onCheckChanged?.invoke(item, true)
            }
        }
    }
}
