/*
 * Screen for picking problems: a horizontal strip shows the chosen ones, and a vertical list shows
 * every problem with a checkbox. Both adapters read lists owned by the injected presenter and send
 * taps back to it. The full list learns which row to redraw through selectedPosition. Problems
 * chosen earlier arrive through the start intent, and the confirm action returns the chosen list
 * as the activity result.
 */
package com.jallero.qs.ui.admin.special.creator.problem

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.databinding.ActivitySpecialSelectProblemBinding
import com.jallero.qs.ui.base.BaseActivity
import javax.inject.Inject

class SpecialSelectProblemActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: SpecialSelectProblemPresenter

    /**
     * Lazy, so the layout becomes the content view on first access, which is the
     * setupSelectedRecycler call in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySpecialSelectProblemBinding>(this, R.layout.activity_special_select_problem)
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate; the problems passed here start out
         * checked.
         */
        fun createIntent(context: Context, problems: ArrayList<BasicProblemTable>): Intent {
            return Intent(context, SpecialSelectProblemActivity::class.java).apply {
                putParcelableArrayListExtra("SpecialSelectProblemActivity.problem", problems)
            }
        }
    }

    override fun initViews() {
        // viewModel is lateinit, so this injection has to happen before onCreate reaches
        // setupSelectedRecycler.
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSelectedRecycler()
        setupToolbar(binding.toolbar)
        setupProblemList()
        // A missing extra falls back to an empty list, so the screen then starts with nothing
        // selected.
        viewModel.loadProblems(intent.getParcelableArrayListExtra<BasicProblemTable>("SpecialSelectProblemActivity.problem") ?: ArrayList())
    }

    private fun setupSelectedRecycler() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedRecyclerView.layoutManager = layoutManager
        SelectedProblemAdapter(viewModel.selectedProblems).apply {
            // Deleting from the strip removes the problem and unchecks its matching row through
            // the presenter.
            onItemClickListener = { position, problem -> viewModel.deselectProblem(problem) }
        }.also {
            binding.selectedRecyclerView.adapter = it
        }
    }

    private fun setupProblemList() {
        ProblemSelectAdapter(viewModel.problemItems).apply {
            onItemClickListener = { position, problemItem -> viewModel.toggleSelection(position, problemItem) }
        }.also { adapter ->
            binding.recyclerView.apply {
                this.adapter = adapter
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                        .apply {
                            val drawable = ContextCompat.getDrawable(context, R.drawable.recycler_item_drivider)
                            if (drawable != null) {
                                setDrawable(drawable)
                            }
                        }
                )
                // Redraws only the toggled row; null and the initial -1 mean there is no row to
                // refresh.
                viewModel.selectedPosition.observe(this@SpecialSelectProblemActivity, Observer {
                    if (it != null && it != -1) {
                        adapter.notifyItemChanged(it)
                    }
                })
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_sure -> {
                submitSelection()
                true
            }
            else -> true
        }
    }

    private fun submitSelection() {
        if (viewModel.selectedProblems.isEmpty()) {
            showShortToast("需要选择专项检查问题")
        } else {
            // Copies the selection into a plain ArrayList for the parcelable list extra, which
            // callers read under the resultProblem key.
            setResult(Activity.RESULT_OK, Intent()
                    .putParcelableArrayListExtra("SpecialSelectProblemActivity.resultProblem", ArrayList<BasicProblemTable>().apply {
                        addAll(viewModel.selectedProblems)
                    }))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending database load so its callback does not fill the lists after the
        // screen is gone.
        viewModel.release()
    }
}
