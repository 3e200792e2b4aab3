package com.jallero.qs.ui.admin.score.creator.person

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ScoreSelectGroupBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class InspectScorePersonAdapter : BaseListAdapter<ScoreGroup>() {

    var leaderClick: ((ScoreGroup) -> Unit)? = null

    var assistantClick: ((ScoreGroup) -> Unit)? = null

    var memberClick: ((ScoreGroup) -> Unit)? = null

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScoreSelectGroupBinding> {
        return BindingViewHolder(parent, R.layout.item_score_select_group)
    }

    override fun bindItemHolder(holder: BindingViewHolder<out ScoreSelectGroupBinding>, position: Int) {
        holder.binding.run {
            // The item is captured at bind time. Clicks pass the object itself, and the activity
            // looks up its current index.
            val item = items[position]
            groupLeaderTv.text = item.leader?.realName
            groupAssistantLeaderTv.text = item.assistantLeader?.realName
            // Uses the default ", " separator. An empty member list shows empty text.
            groupMemberTv.text = item.members.joinToString { it.realName }
            leaderLayout.setOnClickListener { leaderClick?.invoke(item) }
            assistantLeaderLayout.setOnClickListener { assistantClick?.invoke(item) }
            memberLayout.setOnClickListener { memberClick?.invoke(item) }
            // Returning true consumes long presses on the row.
            root.setOnLongClickListener { true }
        }
    }


}
