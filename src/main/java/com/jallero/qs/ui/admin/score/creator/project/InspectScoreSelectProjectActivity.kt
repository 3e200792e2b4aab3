/*
 * Lets the user choose organisation or project rows for scoring, in one of two modes set by
 * whichever createIntent built the launch intent. onCreate reads the extras and adds rows looked
 * up from any passed-in org ids to the preselected list. It then binds three lists to observable
 * collections owned by the ProjectSelector view model and only then seeds the selection. Clicks
 * are forwarded to the view model, which holds all selection state; the activity only blocks ids
 * already attached to the task. On confirm it either hands the new rows to the view model for the
 * task or returns the selection as the activity result.
 */
package com.jallero.qs.ui.admin.score.creator.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.InspectScoreSelectProjectBinding
import com.jallero.qs.ui.base.BaseActivity

class InspectScoreSelectProjectActivity : BaseActivity() {

    /**
     * The first read, in setupToolbar, calls setContentView, so nothing before that point may
     * touch views.
     */
    private val binding: InspectScoreSelectProjectBinding by lazy {
        DataBindingUtil.setContentView<InspectScoreSelectProjectBinding>(this,
                R.layout.activity_inspect_score_select_project)
    }

    /**
     * Injected in initViews, and used by onCreate straight after super.onCreate, so injection must
     * have happened by then.
     */
    lateinit var viewModel: ProjectSelector

    private var addOrgToTask: Boolean = false

    private var addOrgTaskId = 0L

    /**
     * Ids of organisations already on the task. Rows with these ids can't be toggled and are left
     * out on submit. The list stays empty in plain selection mode.
     */
    private var selectedOrgIds = arrayListOf<Int>()

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val selectedProjects =
                intent.getParcelableArrayListExtra<BasicOrgProjectTable>(INTENT_SELECTED_PROJECTS) ?: arrayListOf()

        val showProject = intent.getBooleanExtra(INTENT_SHOW_PROJECT, false)

        addOrgToTask = intent.getBooleanExtra(INTENT_ADD_ORG_TO_TASK, false)

        addOrgTaskId = intent.getLongExtra(INTENT_TASK_ID, 0L)

        selectedOrgIds = intent.getIntegerArrayListExtra(INTENT_SELECTED_ORG_ID) ?: arrayListOf()

        //query data
        if (selectedOrgIds.isNotEmpty())
            // Org ids are Ints while projectId is compared through toInt(). Attached orgs join the
            // preselected rows so they show as selected from the start.
            selectedProjects.addAll(viewModel.queryProjectsByIds(selectedOrgIds, showProject))

        // set up the user interface
        setupToolbar(binding.toolbar as Toolbar)
        // Adapters receive the view model's lists before initSelection fills them, so the first
        // contents arrive through those lists.
        setupProjectList(showProject)
        setupSelectedOrgList()
        setupSelectedList()

        // set up view models
        viewModel.initSelection(showProject, selectedProjects)
    }

    private fun setupSelectedOrgList() {
        val adapter = ProjectSelectedAdapter(viewModel.headerItems)
        adapter.apply {
            itemClickListener = {
                viewModel.selectHeaderProject(it)
            }
        }
        binding.selectedOrgRecyclerView.adapter = adapter
    }

    private fun setupProjectList(showProject: Boolean) {
        val adapter = ProjectSelectAdapter(showProject, viewModel.checkableItems)
        adapter.apply {
            onOrgClickListener = { singleChoice, item ->
                if (singleChoice) {
                    viewModel.selectHeaderProject(item)
                    // Posted so the scroll runs after the header list has taken the new item. The
                    // target is its last index, e.g. four headers scroll to position 3.
                    binding.selectedOrgRecyclerView.post {
                        binding.selectedOrgRecyclerView.scrollToPosition(viewModel.headerItems.size - 1)
                    }
                } else {
                    // In multi-choice mode an org row toggles unless it is already attached; in
                    // single-choice mode it goes to selectHeaderProject instead.
                    if (!selectedOrgIds.contains(item.projectId.toInt()))
                        viewModel.toggleSelection(item)
                }
            }
            // Project rows only toggle when showProject was true, since that flag is passed to the
            // adapter as singleChoice.
            onProjectClickListener = { singleChoice, item ->
                if (singleChoice && !selectedOrgIds.contains(item.projectId.toInt()))
                    viewModel.toggleSelection(item)
            }
        }
        binding.projectRecyclerView.adapter = adapter
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.recycler_item_drivider)?.let {
            decoration.setDrawable(it)
        }
        binding.projectRecyclerView.addItemDecoration(decoration)
    }

    private fun setupSelectedList() {
        val adapter = SpecialSelectedAdapter(viewModel.selectedProjects)
        adapter.apply {
            // Tapping an entry in the selected list deselects it, except for attached orgs.
            itemClickListener = {
                if (!selectedOrgIds.contains(it.projectId.toInt()))
                    viewModel.toggleSelection(it)
            }
        }
        binding.selectedRecyclerView.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item?.itemId == R.id.action_sure) {
            if (addOrgToTask) {
                submitOrgTask()
            } else confirmSelection()
        }
        return true
    }

    private fun submitOrgTask() {
        // Only rows not already on the task are sent. E.g. with selected ids 3, 5 and 9 and
        // attached ids [3], rows 5 and 9 are submitted.
        val addOrg = arrayListOf<BasicOrgProjectTable>().apply {
            viewModel.selectedProjects.forEach {
                if (!selectedOrgIds.contains(it.projectId.toInt()))
                    add(it)
            }
        }
        viewModel.addOrgsToTask(addOrgTaskId, addOrg)
    }

    private fun confirmSelection() {
        // With an empty selection the toast is shown and the screen stays open.
        if (viewModel.selectedProjects.isEmpty()) {
            showShortToast("\u9700\u8981\u9009\u62e9\u8bc4\u5206\u5bf9\u8c61")
        } else {
            // Copied because putParcelableArrayListExtra takes an ArrayList.
            val projects = ArrayList(viewModel.selectedProjects)
            setResult(Activity.RESULT_OK, Intent().apply {
                putParcelableArrayListExtra(INTENT_RESULT_PROJECTS, projects)
            })
            finish()
        }
    }

    override fun onBackPressed() {
        // Back first steps up a level in the view model and leaves the screen only at the root.
        if (!viewModel.isAtRootLevel()) {
            viewModel.navigateBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    companion object {

        private const val INTENT_RESULT_PROJECTS = "InspectScoreSelectProjectActivity.resultProject"

        private const val INTENT_SELECTED_PROJECTS = "InspectScoreSelectProjectActivity.selectedProject"

        private const val INTENT_SELECTED_ORG_ID = "InspectScoreSelectProjectActivity.selectedOrgId"

        private const val INTENT_SHOW_PROJECT = "InspectScoreSelectProjectActivity.showProject"

        private const val INTENT_ADD_ORG_TO_TASK = "InspectScoreSelectProjectActivity.addOrgToTask"

        private const val INTENT_TASK_ID = "InspectScoreSelectProjectActivity.addOrgTaskID"

        /**
         * Plain mode returns the choice as a result. A null list leaves the extra out, and
         * onCreate then falls back to an empty list.
         */
        fun createIntent(context: Context, showProject: Boolean, selectedProjects: ArrayList<BasicOrgProjectTable>?) =
                Intent(context, InspectScoreSelectProjectActivity::class.java).apply {
                    putExtra(INTENT_SHOW_PROJECT, showProject)
                    selectedProjects?.let {
                        putParcelableArrayListExtra(INTENT_SELECTED_PROJECTS, selectedProjects)
                    }
                }

        /**
         * Task mode: the add-org flag makes the confirm button submit to taskId instead of
         * returning a result.
         */
        fun createIntent(context: Context, showProject: Boolean, orgIdS: ArrayList<Int>, taskId: Long) =
                Intent(context, InspectScoreSelectProjectActivity::class.java).apply {
                    putExtra(INTENT_SHOW_PROJECT, showProject)
                    putExtra(INTENT_ADD_ORG_TO_TASK, true)
                    putExtra(INTENT_TASK_ID, taskId)
                    putIntegerArrayListExtra(INTENT_SELECTED_ORG_ID, orgIdS)
                }

    }
}
