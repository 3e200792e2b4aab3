/*
 * Shows the organisation and project tree of one special inspection task and lets the user end the
 * inspection. The task id arrives through the launch intent, and onCreate passes it to the
 * injected presenter. The presenter's items and endEnabled live values then drive the list adapter
 * and the visibility of the end menu action. Ending is delegated to the presenter, and onDestroy
 * clears its subscriptions.
 */
package com.jallero.qs.ui.task.detail

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.jallero.qs.R
import com.jallero.qs.databinding.InspectTaskDetailBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.task.detail.item.OrgFirstHeaderItem
import com.jallero.qs.ui.task.detail.item.ProjectItem
import com.jallero.qs.widget.DividerItemDecoration
import com.jallero.qs.widget.HeaderItemDecoration
import com.jallero.qs.widget.SpacingItemDecoration
import javax.inject.Inject

class SpecialTaskDetailActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: SpecialTaskDetailPresenter

    /**
     * Mirrors the last endEnabled value so that onCreateOptionsMenu can set the end action's
     * visibility whenever the menu is rebuilt.
     */
    private var endActionVisible = false

    /**
     * Inflates the layout as the content view on first access, which happens at the start of
     * onCreate.
     */
    private val binding by lazy<InspectTaskDetailBinding> {
        DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.executePendingBindings()
        setupToolbar(binding.toolbar)
        setupRecyclerView()
        // The key must match the one written by start; a missing extra gives -1.
        val taskId = intent.getLongExtra("SpecialTaskDetailActivity.taskId", -1L)
        viewModel.load(taskId)
    }

    private fun setupRecyclerView() {
        val adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(null, this)
        adapter.setDisplayHeadersAtStartUp(true)
        adapter.expandItemsAtStartUp()
        adapter.setAutoCollapseOnExpand(true)
        adapter.setAutoScrollOnExpand(true)
        adapter.setMinCollapsibleLevel(1)

        val leftSpace = resources.getDimensionPixelOffset(R.dimen.spacing_8dp)

        val divider = DividerItemDecoration(ProjectItem.ProjectViewHolder::class.java,
                resources.getDimensionPixelOffset(R.dimen.divider), 0, 0, ContextCompat.getColor(this, R.color.colorDivider))

        val spacing = SpacingItemDecoration(OrgFirstHeaderItem.OrgFirstHeaderViewHolder::class.java,
                0, leftSpace, 0, leftSpace)

        binding.recyclerView.apply {
            this.adapter = adapter
            addItemDecoration(
                    HeaderItemDecoration(this.context)
                            .showHeader(true)
                            .addHeader(R.layout.item_task_project_header_first,
                                    0, leftSpace, 0, leftSpace)
            )
            addItemDecoration(divider)
        }

        // Each emitted list replaces the adapter's whole data set.
        viewModel.items.observe(this, Observer { list -> adapter.updateDataSet(list) })
        viewModel.endEnabled.observe(this, Observer {
            // Only a changed, non-null value rebuilds the menu, so repeated equal values cause no
            // invalidation.
            if (it != null && it != endActionVisible) {
                endActionVisible = it
                invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_end, menu)
        menu?.findItem(R.id.action_end)?.apply {
            isVisible = endActionVisible
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_end -> {
                viewModel.endInspection()
            }
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    /**
     * viewModel is lateinit, so this injection has to have happened before onCreate calls load, or
     * reading it throws.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the presenter's pending subscriptions so they stop posting to this screen.
        viewModel.clear()
    }

    companion object LAUNCHER {
        /**
         * Puts the task id under the key that onCreate reads.
         */
        fun start(context: Context, taskId: Long) {
            val intent = Intent(context, SpecialTaskDetailActivity::class.java)
            intent.putExtra("SpecialTaskDetailActivity.taskId", taskId)
            context.startActivity(intent)
        }
    }
}
