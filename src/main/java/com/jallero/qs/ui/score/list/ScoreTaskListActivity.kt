/*
 * Shows the score task list: the activity injects its presenter and hands the presenter's
 * observable task list to a TaskListAdapter, so presenter updates reach the list. It mirrors the
 * presenter's loading event onto the swipe-refresh spinner. Pull-to-refresh calls loadTasks,
 * tapping a row opens the detail screen with that task's id, and onDestroy clears the presenter's
 * subscriptions before the activity goes away.
 */
package com.jallero.qs.ui.score.list

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.databinding.InspectScoreTaskListBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.score.detail.InspectScoreTaskDetailActivity
import com.jallero.qs.util2.handleHomeItemSelected
import javax.inject.Inject

class ScoreTaskListActivity : BaseActivity() {

    private val binding: InspectScoreTaskListBinding by lazy {
        DataBindingUtil.setContentView<InspectScoreTaskListBinding>(this, R.layout.activity_inspect_score_task_list)
    }
    @Inject
    lateinit var viewModel: ScoreTaskListPresenter

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.recyclerView.apply {
            // The adapter holds the same list instance as the presenter, so each resetWith in the
            // presenter shows up here without further calls.
            adapter = with(TaskListAdapter(viewModel.tasks)) {
                onItemClick = { InspectScoreTaskDetailActivity.start(this@ScoreTaskListActivity, it.id) }
                this
            }
        }
        viewModel.loading.observe(this, Observer {
            // A null event is skipped instead of turning the spinner off.
            it ?: return@Observer
            binding.swipeRefreshLayout.isRefreshing = it
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadTasks()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = handleHomeItemSelected(item)

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ScoreTaskListActivity::class.java)
            context.startActivity(intent)
        }
    }

}
