/*
 * Lets the user move through a tree of companies and projects held by ProjectPresenter, either to
 * open a project or to return a chosen entry to the caller. The upper list shows selectedProjects
 * as a breadcrumb path, and the lower list shows childProjects. Tapping a company pushes it onto
 * the path, tapping a breadcrumb pops back to it, and Back climbs one level until the top.
 * KEY_SELECT decides whether a project tap opens ProjectSummaryPagerActivity or opens
 * MainActivity, first downloading project data when none is stored locally.
 */
package com.jallero.qs.ui.admin.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.databinding.ActivityProjectListBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.MainActivity
import com.jallero.qs.ui.summary.project.ProjectSummaryPagerActivity
import javax.inject.Inject

class ProjectListActivity : BaseActivity() {

    override fun initViews() {
        buildComponent().inject(this)
    }

    @Inject
    lateinit var viewModel: ProjectPresenter
    @Inject
    lateinit var daoSingleton: DbManager


    /**
     * setContentView runs only on the first access to binding, which happens in onCreate after
     * super.onCreate.
     */
    private val binding: ActivityProjectListBinding by lazy {
        DataBindingUtil.setContentView<ActivityProjectListBinding>(this, R.layout.activity_project_list)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)

        // Projects are requested only on a fresh start, and no load is made here when the activity
        // is recreated from saved state.
        if (savedInstanceState == null) {
            viewModel.loadProjects()
        }

        // Defaults to false when the caller did not set the extra.
        val isSelect = intent.getBooleanExtra(KEY_SELECT, false)
        setupToolbar(isSelect)
        setupSelectedList()
        setupProjectList(isSelect)
    }



    private fun setupToolbar(isSelect: Boolean) {
        if (isSelect) {
            binding.toolbar.title = "选择项目"
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupSelectedList() {
        val adapter = ProjectAdapter(viewModel.selectedProjects)
        adapter.onItemClickListener = object : ProjectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Adds one to the breadcrumb's position, which starts at 0, before calling
                // popStackTo, so tapping the first breadcrumb passes 1.
                viewModel.popStackTo(position + 1)
            }
        }
        binding.selectedRecyclerView.adapter = adapter
    }

    private fun setupProjectList(isSelect: Boolean) {
        val adapter = ChildProjectAdapter(viewModel.childProjects)
        adapter.listener = object : ChildProjectAdapter.ProjectSelectListener {
            override fun onCompanySelected(projectTable: ProjectTable) {
                viewModel.pushProject(projectTable)
                // post delays the scroll until the message queue runs it, so the breadcrumb list
                // can first take in the pushed entry; it then scrolls to the last one.
                binding.selectedRecyclerView.post {
                    binding.selectedRecyclerView.scrollToPosition(viewModel.selectedProjects.size - 1)
                }
            }

            override fun onProjectSelected(projectTable: ProjectTable) {
                if (isSelect) {
                    ProjectSummaryPagerActivity.start(this@ProjectListActivity,
                        projectTable.id,
                        projectTable.name)
                }else{
                    // setUserId is called before getUserOnlyDataBase, and the lookup runs
                    // synchronously inside the click handler.
                    daoSingleton.setUserId(projectTable.id.toInt())
                    val projectInfoTable = daoSingleton.getUserOnlyDataBase().projectInfoDao().getByProjectId(projectTable.id)
                    // If project info is already stored, MainActivity opens at once; otherwise it
                    // opens from the download callback.
                    if (projectInfoTable != null) {
                        startMainActivity(projectTable)
                    }else{
                        viewModel.downloadProjectData(projectTable.id) {
                            startMainActivity(projectTable)
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Adds a vertical divider between rows; if the drawable is null, the decoration's default
        // divider is kept.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.recycler_item_drivider)
        drawable?.let { itemDecoration.setDrawable(it) }
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private fun startMainActivity(projectTable: ProjectTable) {
        MainActivity.startProjectWithBack(this@ProjectListActivity, true, projectTable.name)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The OK action is added only when the screen is not in select mode.
        if (!intent.getBooleanExtra(KEY_SELECT, false)) {
            menuInflater.inflate(R.menu.menu_ok, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_sure) {
            // With an empty path nothing happens and the activity stays open; otherwise the name
            // and id of the last path entry are returned as ORG_NAME and ORG_ID with RESULT_OK.
            viewModel.selectedProjects.lastOrNull()?.let {
                val data = Intent()
                data.putExtra(KEY_ORG_NAME, it.name)
                data.putExtra(KEY_ORG_ID, it.id.toInt())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        // Returns true for every item, which marks each one as handled.
        return true
    }

    override fun onBackPressed() {
        // Back first climbs one level through reopenLastProject, and only at the top level does it
        // close the activity.
        if (!viewModel.isTopLevel()) {
            viewModel.reopenLastProject()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter dispose its work when the activity is destroyed.
        viewModel.dispose()
    }

    companion object {
        private const val KEY_SELECT = "ProjectListActivity.select"

        private const val KEY_ORG_NAME = "ORG_NAME"
        private const val KEY_ORG_ID = "ORG_ID"

        /**
         * Always passes false for isSelect, so the launched screen shows the OK action, and
         * project taps open MainActivity.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = createIntent(activity, false)
            activity.startActivityForResult(intent, requestCode)
        }

        fun createIntent(context: Context, isSelect: Boolean): Intent {
            val intent = Intent(context, ProjectListActivity::class.java)
            intent.putExtra(KEY_SELECT, isSelect)
            return intent
        }
    }
}
