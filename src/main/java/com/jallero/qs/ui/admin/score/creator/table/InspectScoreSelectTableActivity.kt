/*
 * Lets the user build a list of score tables, each needing a check table and a weight, and returns
 * that list to the caller as an activity result. The caller starts it through createIntent and may
 * pass existing tables under the same extra key that the result uses; onCreate loads them into the
 * adapter. Tapping a row's table or weight opens a bottom-sheet dialog. That dialog's callback
 * finds the row by indexOf and updates it in place. The confirm menu item checks every row and
 * checks that the weights sum to 1 before it sets RESULT_OK.
 */
package com.jallero.qs.ui.admin.score.creator.table

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.InspectScoreCheckTable
import com.jallero.qs.databinding.InspectScoreSelectTableBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.widget.SpacingItemDecoration

class InspectScoreSelectTableActivity : BaseActivity(),
        InspectScoreTableDialogFragment.Callback,
        InspectScoreTableWeightDialogFragment.Callback {

    /**
     * Lazy, so setContentView runs on first access, which happens in onCreate through
     * setupToolbar; every later access reuses the same binding.
     */
    val binding: InspectScoreSelectTableBinding by lazy {
        DataBindingUtil.setContentView<InspectScoreSelectTableBinding>(this, R.layout.activity_inspect_score_select_table)
    }

    private val tableAdapter by lazy { SelectedTableAdapter() }

    /**
     * Kept so onDestroy can dismiss a sheet that is still showing; each new tap replaces the
     * reference.
     */
    private var tableDialog: BottomSheetDialogFragment? = null
    private var weightDialog: BottomSheetDialogFragment? = null

    companion object {

        /**
         * Serves as both the input extra and the result extra, so a caller can pass back the list
         * it received to reopen the editor with it.
         */
        private const val RESULT_DATA_KEY = "InspectScoreSelectTableActivity.resultTable"

        /**
         * A null list adds no extra, and onCreate then starts with an empty list.
         */
        fun createIntent(context: Context, scoreTables: ArrayList<ScoreTable>?): Intent {
            val intent = Intent(context, InspectScoreSelectTableActivity::class.java)
            if (scoreTables != null)
                intent.putParcelableArrayListExtra(RESULT_DATA_KEY, scoreTables)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        setupViews()

        val table = intent.getParcelableArrayListExtra<ScoreTable>(RESULT_DATA_KEY) ?: arrayListOf()
        tableAdapter.addAll(table)

        binding.addTable.setOnClickListener {
            // Appends a blank row; submitResult rejects it until a table and a weight are chosen
            // for it.
            tableAdapter.add(ScoreTable())
        }
    }

    private fun setupViews() {
        // Each click builds a new dialog for the clicked row; the dialog reports back through
        // onTableSelected, and the weight dialog below through onWeightSelected.
        tableAdapter.onTableClick = {
            tableDialog = InspectScoreTableDialogFragment.newInstance(it)
            tableDialog?.show(supportFragmentManager, "")
        }

        tableAdapter.onWeightClick = {
            weightDialog = InspectScoreTableWeightDialogFragment.newInstance(it)
            weightDialog?.show(supportFragmentManager, "")
        }

        val itemFilterDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable =
                ContextCompat.getDrawable(this, R.drawable.recycler_item_drivider)
        if (drawable != null) {
            itemFilterDecoration.setDrawable(drawable)
        }

        binding.recyclerView.run {
            adapter = tableAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(itemFilterDecoration)
            // Adds a 16dp spacing through SpacingItemDecoration on top of the divider; both
            // decorations apply to every row.
            addItemDecoration(SpacingItemDecoration(null, 0, this@InspectScoreSelectTableActivity.resources.getDimensionPixelOffset(R.dimen.spacing_16dp), 0, 0))
        }
    }

    override fun onTableSelected(targetScoreTable: ScoreTable?, checkTable: InspectScoreCheckTable?) {
        // The row is located with indexOf, so matching relies on ScoreTable's equals; if nothing
        // matches (-1), the choice is dropped without notice.
        val position = tableAdapter.getItems().indexOf(targetScoreTable)
        if (position != -1) {
            tableAdapter.getItems()[position].table = checkTable
            tableAdapter.notifyItemChanged(position)
        }
    }

    override fun onWeightSelected(targetScoreTable: ScoreTable?, newWeight: Double) {
        // Same lookup as onTableSelected; an unmatched row ignores the new weight.
        val position = tableAdapter.getItems().indexOf(targetScoreTable)
        if (position != -1) {
            tableAdapter.getItems()[position].weight = newWeight
            tableAdapter.notifyItemChanged(position)
        }
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the instance
        // state has been saved.
        tableDialog?.dismissAllowingStateLoss()
        weightDialog?.dismissAllowingStateLoss()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_sure -> submitResult()
        }
        // Returns true for any item, so items that match neither branch are also reported as
        // handled.
        return true
    }

    private fun submitResult() {
        // An empty list is rejected with a toast and the result is not set.
        if (tableAdapter.getItems().isEmpty()) {
            showToast(this, "最少需要选择一个评分表")
            return
        }

        // Rows are checked in order, table before weight; the first incomplete row is scrolled
        // into view, and the early return stops both the loop and the submission.
        tableAdapter.getItems().forEachIndexed { index, item ->
            if (item.table == null) {
                showToast(this, "需要选择评分表")
                binding.recyclerView.scrollToPosition(index)
                return
            }
            // A weight of exactly -1.0 is treated as not yet set.
            if (item.weight == -1.0) {
                showToast(this, "需要设置评分表权重")
                binding.recyclerView.scrollToPosition(index)
                return
            }
        }

        // Example: weights 0.3, 0.3 and 0.4 sum to 1.0 within tolerance and pass, while 0.5 and
        // 0.4 sum to 0.9, which is 0.1 away from 1, and are rejected.
        val totalWeight = tableAdapter.getItems().fold(0.0, { total, next -> total + next.weight })
        // the weights are fractions, so allow for rounding errors of the sum
        if (Math.abs(totalWeight - 1.0) > 1e-6) {
            showToast(this, "总的权重必须为100%")
            return
        }

        val data = Intent()
        // Returns the adapter's list with each row's table and weight as edited.
        data.putParcelableArrayListExtra(RESULT_DATA_KEY, tableAdapter.getItems())
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
