/*
 * Lists the locally saved score inspections and opens the creator screen, either for a new one
 * chosen from a type picker or to reopen a tapped entry. onCreate wires the toolbar, the add
 * button and the list in that order. The first use of binding inflates the layout. setupList reads
 * the lateinit viewModel, so injection through initViews must already have happened or the access
 * throws.
 */
package com.jallero.qs.ui.admin.score.list

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.jallero.qs.R
import com.jallero.qs.databinding.InspectScoreListBinding
import com.jallero.qs.ui.admin.score.creator.InspectScoreCreatorActivity
import com.jallero.qs.ui.base.BaseActivity

class InspectScoreListActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InspectScoreListActivity::class.java))
        }
    }

    private val binding: InspectScoreListBinding by lazy {
        DataBindingUtil.setContentView<InspectScoreListBinding>(this, R.layout.activity_inspect_score_list)
    }
    lateinit var viewModel: InspectScoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        setupAddButton()
        setupList()
    }

    private fun setupAddButton() {
        binding.fab.setOnClickListener { showTypeDialog() }
    }

    private fun showTypeDialog() {
        val checkTypes: Array<CharSequence> = arrayOf(
                "分公司评分",
                "项目评分")
        AlertDialog.Builder(this)
                .setTitle("请选择检查类型")
                .setItems(checkTypes) { _, i ->
                    val isProject = when (i) {
                        0 -> false
                        1 -> true
                        else -> false
                    }
                    InspectScoreCreatorActivity.start(this, isProject)
                }
                .create()
                .show()
    }

    private fun setupList() {
        val adapter = InspectScoreAdapter(viewModel.inspects)
        // A tapped entry reopens by id, in project mode only when its first project has type 3; an
        // entry with no projects yields null, which is not 3, so it opens in non-project mode.
        adapter.onItemClickListener = { table ->
            InspectScoreCreatorActivity.startWithId(this, table.projects.firstOrNull()?.type == 3, table.id)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        buildComponent().inject(this)
    }
}
