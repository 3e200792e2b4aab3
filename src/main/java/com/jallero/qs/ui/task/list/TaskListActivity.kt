/*
 * Runs the task list screen. It inflates the layout through data binding, gives the view model's
 * task list to a TaskListAdapter and opens a task's detail screen when a row is tapped.
 * Pull-to-refresh calls loadTasks, the spinner follows the view model's loading value, and
 * onDestroy clears the view model's subscriptions.
 */
package com.jallero.qs.ui.task.list

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.databinding.InspectTaskBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.task.detail.SpecialTaskDetailActivity
import com.jallero.qs.util2.handleHomeItemSelected

class TaskListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TaskListActivity::class.java))
        }
    }

    /**
     * Set by the injection in initViews and read in onCreate, so the injection must have run
     * before onCreate's body.
     */
    lateinit var viewModel: TaskListViewModel

    /**
     * The first access, in onCreate, inflates the layout and sets it as the content view.
     */
    val binding: InspectTaskBinding by lazy {
        DataBindingUtil.setContentView<InspectTaskBinding>(this, R.layout.activity_inspect_task)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.recyclerView.adapter = TaskListAdapter(viewModel.tasks).apply {
            onItemClickListener = { SpecialTaskDetailActivity.start(this@TaskListActivity, it.id) }
        }
        viewModel.loading.observe(this, Observer<Boolean> {
            if (it != null) binding.swipeRefreshLayout.isRefreshing = it
        })
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadTasks() }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return handleHomeItemSelected(item)
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }
}
