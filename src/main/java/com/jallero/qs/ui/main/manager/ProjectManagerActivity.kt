/*
 * Lists the locally stored projects and switches the app to the one the user taps. Tapping the
 * current project only goes back. A project whose basic data is stored locally opens at once. Any
 * other project is downloaded first through the view model, and the downloadState observer opens
 * it once the download succeeds. Before MainActivity starts, opening always writes the project id
 * into daoSingleton.userId.
 */
package com.jallero.qs.ui.main.manager

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.databinding.ActivityProjectManagerBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.MainActivity
import com.jallero.qs.util.UiUtils.dismissProgressDialog
import com.jallero.qs.util.UiUtils.showProgressDialog
import javax.inject.Inject

class ProjectManagerActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: ProjectManagerViewModel
    @Inject
    lateinit var daoSingleton: DbManager

    private val adapter by lazy { ProjectManagerAdapter() }
    private val binding by lazy { DataBindingUtil.setContentView<ActivityProjectManagerBinding>(this, R.layout.activity_project_manager) }

    /**
     * Fills the two lateinit fields, which must be set before onCreate uses viewModel or
     * daoSingleton, or access throws.
     */
    override fun initViews() = buildComponent().inject(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.adapter = adapter
        adapter.onItemClick = {
            // The chosen project is already the current one
            if (it.recordId.toInt() == daoSingleton.userId) {
                onBackPressed()
            } else {
                // Only projects with no stored basic data cause a network download.
                if (viewModel.hasProject(it.recordId)) {
                    daoSingleton.userId = it.recordId.toInt()
                    startMainActivity(it.name)
                } else {
                    viewModel.downloadProject(it)
                }
            }
        }
        val itemsObserver = ResultObserver(viewModel.items, this)
        itemsObserver.success { adapter.addAll(it, replace = true) }
        itemsObserver.observe()
        val downloadObserver = ResultObserver(viewModel.downloadState, this)
        // Both success and error dismiss this dialog, so neither outcome leaves it showing.
        downloadObserver.loading { showProgressDialog(this, "正在下载该项目基础数据") }
        downloadObserver.success {
            dismissProgressDialog()
            // The success value is the table passed to downloadProject, so this is the tapped
            // project's id.
            daoSingleton.userId = it.recordId.toInt()
            startMainActivity(it.name)
        }
        downloadObserver.error { dismissProgressDialog() }
        downloadObserver.observe()
    }

    private fun startMainActivity(projectName: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task removes this screen and earlier ones, so Back from MainActivity does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("EXTRA_PROJECT_NAME", projectName)
        startActivity(intent)
    }

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ProjectManagerActivity::class.java))
        }
    }
}
