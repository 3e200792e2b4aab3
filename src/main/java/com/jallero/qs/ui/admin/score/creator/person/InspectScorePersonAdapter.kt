/*
 * Binds each ScoreGroup to an item_score_select_group card that shows the leader's name, the
 * assistant leader's name and the member names. Taps on each of the three sections go to the
 * matching callback, with that row's group passed in. The hosting activity sets the callbacks, and
 * while one is null, taps on its section do nothing.
 */
package com.jallero.qs.ui.admin.score.creator.person

import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ScoreSelectGroupBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class InspectScorePersonAdapter : BaseListAdapter<ScoreGroup, BindingViewHolder<ScoreSelectGroupBinding>>() {

    var leaderClick: ((ScoreGroup) -> Unit)? = null

    var assistantClick: ((ScoreGroup) -> Unit)? = null

    var memberClick: ((ScoreGroup) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScoreSelectGroupBinding> {
        return BindingViewHolder(parent, R.layout.item_score_select_group)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ScoreSelectGroupBinding>, position: Int) {
        holder.binding.run {
            val item = getItems()[position]
            leaderTv.text = item.leader?.realName
            assistantLeaderTv.text = item.assistantLeader?.realName
            // joinToString uses its default ", " separator, so members A and B show as "A, B", and
            // an empty member list shows as blank text.
            memberTv.text = item.members.joinToString { it.realName }
            leaderLayout.setOnClickListener { leaderClick?.invoke(item) }
            assistantLeaderLayout.setOnClickListener { assistantClick?.invoke(item) }
            memberLayout.setOnClickListener { memberClick?.invoke(item) }
            // Returning true marks every long press on the card as handled.
            root.setOnLongClickListener { true }
        }
    }


}
