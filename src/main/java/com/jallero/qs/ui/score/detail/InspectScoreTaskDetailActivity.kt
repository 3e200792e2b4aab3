/*
 * Shows one scoring task's details as a grouped, expandable list and lets the user edit its
 * projects or end the task. start passes the task id as an intent extra. onCreate binds the
 * layout, wires the adapter and observers in setupViews, then asks the presenter to load the task.
 * Loaded items replace the adapter's data, loaded orgs reveal the edit button and rebuild its
 * click handler, and a user flag decides whether the end action appears in the menu. A successful
 * return from the project editor reloads the task.
 */
package com.jallero.qs.ui.score.detail

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable
import com.jallero.qs.databinding.InspectScoreTaskDetailBinding
import com.jallero.qs.ui.admin.score.creator.project.InspectScoreSelectProjectActivity
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.widget.DividerItemDecoration
import com.jallero.qs.widget.HeaderItemDecoration
import javax.inject.Inject

class InspectScoreTaskDetailActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context, taskId: Long) {
            val intent = Intent(context, InspectScoreTaskDetailActivity::class.java)
            // The same key is read back in onCreate, so changing only one side makes the task id
            // fall back to -1.
            intent.putExtra("InspectScoreTaskDetailActivity.taskId", taskId)
            context.startActivity(intent)
        }
    }

    private val binding: InspectScoreTaskDetailBinding by lazy {
        // Because this is lazy, setContentView runs on the first access of binding, which is the
        // executePendingBindings call in onCreate.
        DataBindingUtil.setContentView<InspectScoreTaskDetailBinding>(this, R.layout.activity_inspect_score_task_detail)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    @Inject
    lateinit var viewModel: InspectScoreDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.executePendingBindings()
        setupToolbar(binding.toolbar)
        setupViews()
        // If the extra is missing, -1 goes straight to loadTask.
        taskId = intent.getLongExtra("InspectScoreTaskDetailActivity.taskId", -1)
        viewModel.loadTask(taskId)
    }

    private var taskId: Long = 0

    private var endActionVisible: Boolean = false

    /**
     * Collects leaf organisation ids for the project picker. An org without children adds its own
     * id, while an org with children adds only its children's ids and sets hasChild. For example,
     * A(id 1, no children) and B(id 2, children 5 and 6) give [1, 5, 6] with hasChild true. A null
     * list gives [] and false.
     */
    private fun bindProjects(projects: List<InspectScoreTaskDetailTable.Org>?) {
        var hasChild = false
        val ids = ArrayList<Int>()
        projects?.forEach {
            if (it.childOrgs.isEmpty()) {
                ids.add(it.id.toInt())
            } else {
                hasChild = true
                it.childOrgs.forEach { org -> ids.add(org.id.toInt()) }
            }
        }
        // The listener is replaced on every orgs update, so the picker always receives the latest
        // load.
        binding.editTaskFab.setOnClickListener {
            val intent = InspectScoreSelectProjectActivity.createIntent(this, hasChild, ids, taskId)
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On success, both request codes reload the task, but this activity only starts code
            // 1.
            1 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.loadTask(taskId)
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.loadTask(taskId)
            }
        }
    }

    private fun setupViews() = with(binding) {
        val adapter = FlexibleAdapter<IFlexible<*>>(null, this@InspectScoreTaskDetailActivity).apply {
            setDisplayHeadersAtStartUp(true)
            expandItemsAtStartUp()
            setAutoCollapseOnExpand(true)
            setAutoScrollOnExpand(true)
            setMinCollapsibleLevel(1)
        }
        val bottomSpace = resources.getDimensionPixelOffset(R.dimen.spacing_8dp)
        val divider = DividerItemDecoration(
                OrgProjectItem.OrgProjectViewHolder::class.java,
                resources.getDimensionPixelOffset(R.dimen.divider),
                0, 0,
                ContextCompat.getColor(this@InspectScoreTaskDetailActivity, R.color.colorDivider)
        )
        recyclerView.apply {
            setAdapter(adapter)
            addItemDecoration(HeaderItemDecoration(context)
                    .showHeader(true)
                    .addHeader(R.layout.item_inspect_score_project_header,
                            0, bottomSpace,
                            0, bottomSpace))
            addItemDecoration(divider)
        }
        viewModel.items.observe(this@InspectScoreTaskDetailActivity, TaskListObserver(adapter))
        viewModel.orgs.observe(this@InspectScoreTaskDetailActivity) {
            binding.editTaskFab.visibility = View.VISIBLE
            bindProjects(it)
        }
        viewModel.currentUserFlag.observe(this@InspectScoreTaskDetailActivity) {
            it?.let {
                // Null flags are ignored, and the menu is rebuilt only when the flag actually
                // changes.
                if (endActionVisible != it) {
                    endActionVisible = it
                    invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_end, menu)
        menu?.findItem(R.id.action_end)?.apply { isVisible = endActionVisible }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            // endTask runs only from the dialog's confirm click, not from the menu tap itself.
            R.id.action_end -> UiUtils.showConfirmDialog(this, "结束评分任务", View.OnClickListener { viewModel.endTask() })
        }
        // Returns true for every item, including ones not handled above.
        return true
    }

    class TaskListObserver(private val adapter: FlexibleAdapter<IFlexible<*>>) : Observer<List<AbstractFlexibleItem<*>>> {
        override fun onChanged(t: List<AbstractFlexibleItem<*>>?) {
            // The list is passed on exactly as posted, even when it is null.
            adapter.updateDataSet(t)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }
}
