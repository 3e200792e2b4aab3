/*
 * Lets the user build a list of inspection groups, each needing a leader, an assistant leader and
 * at least one member, and hands the list back to its caller. Incoming groups arrive through
 * createIntent's extra and fill the adapter, the add button appends empty groups, and swiping a
 * card removes it. Tapping a section opens InspectScoreGroupCreateActivity with request code 1, 2
 * or 3, and onActivityResult writes the chosen people into the group at the returned index. The OK
 * action checks every group and, only if all pass, sets the whole list as the result and finishes.
 */
package com.jallero.qs.ui.admin.score.creator.person

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.databinding.ActivityScoreSelectGroupBinding
import com.jallero.qs.ui.admin.score.creator.person.group.InspectScoreGroupCreateActivity
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.ext.scrollToLast
import com.jallero.qs.widget.SpacingItemDecoration

class InspectScoreSelectPersonActivity : BaseActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityScoreSelectGroupBinding>(this, R.layout.activity_score_select_group)
    }

    private val adapter by lazy { InspectScorePersonAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        // The key must match the one createIntent writes, and without the extra the screen starts
        // with no groups.
        val reGroup = intent.getParcelableArrayListExtra<ScoreGroup>("SpecialSelectProjectActivity.scoreGroup") ?: arrayListOf()
        adapter.addAll(reGroup)
        //添加组事件
        binding.addGroupLayout.setOnClickListener {
            // A new ScoreGroup has no people yet but does get its own random id, so it never
            // equals another empty group.
            adapter.add(ScoreGroup())
            binding.groupRecyclerView.scrollToLast()
        }
        //选择检查组组长事件
        adapter.leaderClick = { scoreGroup ->
            val index = adapter.getItems().indexOf(scoreGroup)
            val intent = InspectScoreGroupCreateActivity.createIntent(
                this, 1, index, scoreGroup, true)
            startActivityForResult(intent, 1)
        }
        //选择检查组副组长事件
        adapter.assistantClick = { scoreGroup ->
            val index = adapter.getItems().indexOf(scoreGroup)
            val intent = InspectScoreGroupCreateActivity.createIntent(
                this, 2, index, scoreGroup, true)
            startActivityForResult(intent, 2)
        }
        //选择检查组成员事件
        adapter.memberClick = { scoreGroup ->
            val index = adapter.getItems().indexOf(scoreGroup)
            val intent = InspectScoreGroupCreateActivity.createIntent(
                this, 3, index, scoreGroup)
            startActivityForResult(intent, 3)
        }
        // The click callbacks above find a group's position with indexOf, which uses data-class
        // equality including the random id, so identical-looking groups still resolve to their own
        // row.
        binding.groupRecyclerView.adapter = adapter
        val verticalSpace = resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
        // Passes the 16dp offset as the only nonzero spacing value for the group cards.
        binding.groupRecyclerView.addItemDecoration(SpacingItemDecoration(null, 0, verticalSpace, 0, 0))
        val swipeDeleteCallback = object : SwipeDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val deletePosition = viewHolder.adapterPosition
                // adapterPosition is RecyclerView.NO_POSITION (-1) once the holder is no longer
                // bound, and then nothing is removed.
                if (deletePosition != -1) {
                    adapter.removeAt(deletePosition)
                }
            }
        }
        // Attaching the helper is what enables the swipe gesture, and SwipeDeleteCallback decides
        // which directions count.
        val itemTouchHelper = ItemTouchHelper(swipeDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.groupRecyclerView)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_sure -> {
                confirmSelection()
            }
        }
        // Every menu item, including ones not matched above, is reported as handled.
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or one that returns no data, leaves the groups unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val incomeIndex = data.getIntExtra("incomeIndex", -1)
            // The picker returns a list even for leader and assistant, where only its first person
            // is used, so an empty list sets that role back to null.
            val resultSelection = data.getParcelableArrayListExtra<BasicPersonEntity>("selectedGroup") ?: arrayListOf()
            // These codes match the ones passed to startActivityForResult: 1 for leader, 2 for
            // assistant leader and 3 for members.
            when (requestCode) {
                1 -> {
                    adapter.getItems()[incomeIndex].apply {
                        leader = resultSelection.firstOrNull()
                    }
                    // The group object is changed in place, so the row has to be rebound to show
                    // the new name.
                    adapter.notifyItemChanged(incomeIndex)
                }
                2 -> {
                    adapter.getItems()[incomeIndex].apply {
                        assistantLeader = resultSelection.firstOrNull()
                    }
                    adapter.notifyItemChanged(incomeIndex)
                }
                3 -> {
                    adapter.getItems()[incomeIndex].apply {
                        // Members are replaced, not merged, so after clearing, the list is exactly
                        // the picker's selection.
                        members.clear()
                        members.addAll(resultSelection)
                    }
                    adapter.notifyItemChanged(incomeIndex)
                }
            }

        }


    }

    private fun confirmSelection() {
        if (adapter.getItems().isNotEmpty()) {
            // Groups are checked in list order, and within a group the leader comes first, then
            // the assistant, then the members. The first gap shows a toast and scrolls to that
            // group. Its return leaves confirmSelection itself, since forEachIndexed is inline, so
            // no result is set.
            adapter.getItems().forEachIndexed { index, scoreGroup ->
                when {
                    scoreGroup.leader == null -> {
                        showShortToast("需要设置检查组组长")
                        binding.groupRecyclerView.scrollToPosition(index)
                        return
                    }
                    scoreGroup.assistantLeader == null -> {
                        showShortToast("需要设置检查组副组长")
                        binding.groupRecyclerView.scrollToPosition(index)
                        return
                    }
                    scoreGroup.members.isEmpty() -> {
                        showShortToast("需要设置选择检查组成员")
                        binding.groupRecyclerView.scrollToPosition(index)
                        return
                    }
                }
            }
            val intent = Intent().apply {
                // The result carries the adapter's list under the key the caller reads.
                this.putParcelableArrayListExtra("SpecialSelectProjectActivity.resultGroup", adapter.getItems())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // An empty list is rejected, so the caller never gets back zero groups.
            showShortToast("最少需要添加一个检查组")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews() {
        buildComponent().inject(this)
    }


    companion object {
        /**
         * Writes the groups under the same key that onCreate reads.
         */
        fun createIntent(context: Context, persons: ArrayList<ScoreGroup>): Intent {
            return Intent(context, InspectScoreSelectPersonActivity::class.java).apply {
                putParcelableArrayListExtra("SpecialSelectProjectActivity.scoreGroup", persons)
            }
        }
    }


}
