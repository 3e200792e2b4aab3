/*
 * Hosts the form for creating an inspection score task, or reopening a stored one, and keeps all
 * form state in ScoreCreatorViewModel. Three picker activities are started for results. Each
 * returned list comes back through onActivityResult and replaces the view model's persons, orgs or
 * tables. Those same lists are handed to the next picker launch as its starting selection. Submit
 * checks the name and the three lists before delegating to the view model, and onDestroy clears
 * the view model's subscriptions.
 */
package com.jallero.qs.ui.admin.score.creator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.ActivityInspectScoreCreatorBinding
import com.jallero.qs.ui.admin.score.creator.person.InspectScoreSelectPersonActivity
import com.jallero.qs.ui.admin.score.creator.person.PersonSelectItem
import com.jallero.qs.ui.admin.score.creator.project.InspectScoreSelectProjectActivity
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreSelectTableActivity
import com.jallero.qs.ui.admin.score.creator.table.ScoreTable
import com.jallero.qs.ui.base.BaseActivity
import javax.inject.Inject

class InspectScoreCreatorActivity : BaseActivity() {

    /**
     * The layout is inflated and set as content view on first access, which is the setViewModel
     * call in onCreate.
     */
    val binding: ActivityInspectScoreCreatorBinding by lazy {
        DataBindingUtil.setContentView<ActivityInspectScoreCreatorBinding>(this, R.layout.activity_inspect_score_creator)
    }
    /**
     * onCreate uses this right after super.onCreate, so the inject call in initViews must have run
     * by then.
     */
    @Inject
    lateinit var viewModel: ScoreCreatorViewModel

    companion object Launcher {
        private const val INSPECT_SCORE_ID = "InspectScoreCreatorActivity.inspectScoreId"
        private const val SHOW_PROJECT = "InspectScoreCreatorActivity.showProject"

        /**
         * Opens an empty form; the id -1 tells onCreate there is no stored task to load.
         */
        fun start(context: Context, showProject: Boolean) {
            startWithId(context, showProject, -1)
        }

        /**
         * showProject selects type 3 instead of 2 in the view model and is also forwarded to the
         * project picker.
         */
        fun startWithId(context: Context, showProject: Boolean, inspectScoreId: Long) {
            val intent = Intent(context, InspectScoreCreatorActivity::class.java)
            intent.putExtra(INSPECT_SCORE_ID, inspectScoreId)
            intent.putExtra(SHOW_PROJECT, showProject)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showProject = intent.getBooleanExtra(SHOW_PROJECT, false)
        val inspectScoreId = intent.getLongExtra(INSPECT_SCORE_ID, -1)
        // The type is sent with the submit request: 3 when showProject is set, otherwise 2.
        viewModel.setType(if (showProject) 3 else 2)

        binding.setViewModel(viewModel)

        setupToolbar(binding.toolbar as Toolbar)

        // request codes: 1 = persons, 2 = projects, 3 = tables
        binding.thirdItemView.setOnClickListener {
            // Passes the current selection so the picker starts from what is already chosen.
            val intent = InspectScoreSelectTableActivity.createIntent(this, viewModel.tables)
            startActivityForResult(intent, 3)
        }

        binding.secondItemView.setOnClickListener {
            val intent = InspectScoreSelectProjectActivity
                    .createIntent(this, showProject, viewModel.orgs)
            startActivityForResult(intent, 2)
        }

        binding.firstItemView.setOnClickListener {
            val intent = InspectScoreSelectPersonActivity.createIntent(this, viewModel.persons)
            startActivityForResult(intent, 1)
        }

        binding.submitButton.setOnClickListener {
            // Checks run in this order and only the first failing one shows a toast. submit runs
            // only when the name is non-blank and all three lists are non-empty.
            if (binding.nameEdit.text.isNullOrBlank()) {
                showShortToast("请填写检查评分名称")
            } else if (viewModel.persons.isEmpty()) {
                showShortToast("请选择检查评分人员")
            } else if (viewModel.orgs.isEmpty()) {
                showShortToast("请选择检查评分对象")
            } else if (viewModel.tables.isEmpty()) {
                showShortToast("需要选择检查评分表")
            } else {
                viewModel.submit()
            }
        }
        // Loading is asynchronous; when the record arrives it overwrites the name and all three
        // selections.
        if (inspectScoreId != -1L) {
            viewModel.loadInspectScore(inspectScoreId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A cancelled result or a null intent leaves the current selections unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> intent?.let { handleProjectResult(it) }
                1 -> intent?.let { handleGroupResult(it) }
                3 -> intent?.let { handleTableResult(it) }
            }
        }
    }

    private fun handleProjectResult(intent: Intent) {
        // Each handler reads its list under a fixed key that must match the key the picker writes.
        // The list replaces the current selection rather than merging with it.
        val data = intent.getParcelableArrayListExtra<BasicOrgProjectTable>("InspectScoreSelectProjectActivity.resultProject")
        viewModel.setOrgs(data)
    }

    private fun handleGroupResult(intent: Intent) {
        val data = intent.getParcelableArrayListExtra<PersonSelectItem>("SpecialSelectProjectActivity.resultGroup")
        viewModel.setPersons(data)
    }

    private fun handleTableResult(intent: Intent) {
        val data = intent.getParcelableArrayListExtra<ScoreTable>("InspectScoreSelectTableActivity.resultTable")
        viewModel.setTables(data)
    }

    override fun initViews() {
        // Fills the lateinit viewModel through the component.
        buildComponent().inject(this)
    }

    override fun onDestroy() {
        // Drops pending database and network subscriptions so their callbacks, which use the
        // activity, do not run after it is destroyed.
        viewModel.clear()
        super.onDestroy()
    }
}
