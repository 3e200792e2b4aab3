/*
 * Shows locally stored special inspections and routes to the creator screen. The injected view
 * model's inspects list backs the adapter, and onCreate sets up the toolbar, the add button and
 * the list in that order. The FAB opens the creator with no record, while tapping a row opens it
 * with that inspection's recordId.
 */
package com.jallero.qs.ui.admin.special.list

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivitySpecialListBinding
import com.jallero.qs.ui.admin.special.creator.SpecialInspectCreatorActivity
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util2.handleHomeItemSelected
import javax.inject.Inject

class SpecialInspectListActivity : BaseActivity() {

    /**
     * The layout is set as content on first access, which happens in onCreate through
     * setupToolbar.
     */
    private val binding: ActivitySpecialListBinding by lazy {
        DataBindingUtil.setContentView<ActivitySpecialListBinding>(this, R.layout.activity_special_list)
    }

    @Inject
    lateinit var viewModel: InspectListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        setupAddButton()
        setupList()
    }

    /**
     * 设置专项列表
     */
    private fun setupList() {
        // viewModel must already be injected here, or the lateinit access throws.
        val adapter = InspectListAdapter(viewModel.inspects)
        adapter.onItemClick = { inspect ->
            SpecialInspectCreatorActivity.startWithId(this, inspect.recordId)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * 设置添加按钮
     */
    private fun setupAddButton() {
        binding.fab.setOnClickListener {
            SpecialInspectCreatorActivity.start(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleHomeItemSelected(item)

    override fun initViews() {
        buildComponent().inject(this)
    }


    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, SpecialInspectListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
