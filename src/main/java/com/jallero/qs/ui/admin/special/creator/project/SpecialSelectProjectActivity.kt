/*
 * Lets the user pick projects for a special inspection and hands the chosen list back to the
 * caller as an activity result. createIntent passes in the projects already chosen. onCreate sets
 * up a horizontal list of chosen projects and a vertical list of available ones, then asks the
 * presenter to load the available ones for the logged-in user's organization. Taps on either list
 * are forwarded to the presenter, which owns both lists, and toggles reported through
 * selectedPositions refresh single rows. The confirm menu action returns the chosen list with
 * RESULT_OK.
 */
package com.jallero.qs.ui.admin.special.creator.project

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.SpecialSelectProjectBinding
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.admin.special.creator.project.items.ProjectSelectAdapter
import com.jallero.qs.ui.admin.special.creator.project.items.SelectedProjectAdapter
import com.jallero.qs.ui.base.BaseActivity
import javax.inject.Inject

class SpecialSelectProjectActivity : BaseActivity() {

    /**
     * The layout is inflated and set as the content view on first access, which in onCreate
     * happens inside setupSelectedRecyclerView.
     */
    private val binding: SpecialSelectProjectBinding by lazy {
        DataBindingUtil.setContentView<SpecialSelectProjectBinding>(this, R.layout.activity_special_select_project)
    }

    /**
     * Injected in initViews, and the setup steps in onCreate read it, so injection must happen
     * before they run or the lateinit access throws.
     */
    @Inject
    lateinit var viewModel: SpecialSelectProjectPresenter

    companion object {
        private const val TAG_PROJECT = "SpecialSelectProjectActivity.project"

        const val TAG_RESULT_PROJECT = "SpecialSelectProjectActivity.resultProject"

        /**
         * The projects passed here are the ones already chosen; onCreate reads them back under
         * TAG_PROJECT and falls back to an empty list if the extra is absent.
         */
        fun createIntent(context: android.content.Context, projects: ArrayList<BasicOrgProjectTable>): Intent {
            return Intent(context, SpecialSelectProjectActivity::class.java)
                .apply {
                    putParcelableArrayListExtra(TAG_PROJECT, projects)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSelectedRecyclerView()
        setupToolbar(binding.toolbar)
        setupAvailableRecyclerView()
        // With no logged-in user, no load is started and the available list stays empty.
        UserSession.getInstance().getUser(this)?.let { user ->
            viewModel.loadProjects(user.org_Id, user.orgType, intent.getParcelableArrayListExtra(TAG_PROJECT)
                    ?: arrayListOf<BasicOrgProjectTable>())
        }
    }

    private fun setupSelectedRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedRecyclerView.layoutManager = layoutManager
        // The adapter shows the presenter's selectedProjects list itself, and tapping a chosen
        // project removes it through deselectProject.
        val itemAdapter = SelectedProjectAdapter(viewModel.selectedProjects)
        itemAdapter.onItemClick = { _, project ->
            viewModel.deselectProject(project)
        }
        binding.selectedRecyclerView.adapter = itemAdapter
    }

    private fun setupAvailableRecyclerView() {
        val itemAdapter = ProjectSelectAdapter(viewModel.items)
        binding.recyclerView.adapter = itemAdapter
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@SpecialSelectProjectActivity, R.drawable.recycler_item_drivider)?.let {
                setDrawable(it)
            }
        }
        binding.recyclerView.addItemDecoration(itemDecoration)
        // A toggle changes the row's item in place rather than the list, so the row is redrawn by
        // the selectedPositions observer registered below.
        itemAdapter.onItemClick = { position, projectItem ->
            viewModel.toggleSelection(position, projectItem)
        }
        viewModel.selectedPositions.observe(this, ProjectSelectionObserver(itemAdapter))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            onBackPressed()
        else if (item?.itemId == R.id.action_sure) {
            submitSelection()
        }
        // Every item is reported as handled, including ids this screen does not know.
        return true
    }

    private fun submitSelection() {
        // An empty selection shows a toast and keeps the screen open without setting a result.
        if (viewModel.selectedProjects.isEmpty()) {
            showShortToast("请选择专项检查对象")
            return
        }

        // Copied into a plain ArrayList because putParcelableArrayListExtra takes an ArrayList.
        val results = arrayListOf<BasicOrgProjectTable>().apply {
            addAll(viewModel.selectedProjects)
        }
        val data = Intent()
        data.putParcelableArrayListExtra(TAG_RESULT_PROJECT, results)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a project query still in flight, so its callback cannot fill the presenter's
        // list after the screen is gone.
        viewModel.dispose()
    }

    private class ProjectSelectionObserver(private val adapter: ProjectSelectAdapter) : Observer<Int> {

        /**
         * A null position is ignored; otherwise only that one row is rebound.
         */
        override fun onChanged(position: Int?) {
            position?.let {
                adapter.notifyItemChanged(position)
            }
        }

    }

    override fun initViews() {
        buildComponent().inject(this)
    }
}
