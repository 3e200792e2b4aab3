/*
 * Builds a score-table form at runtime from a table detail, lets the user type field values and
 * per-item deductions, keeps a running total and sends the result through the injected presenter.
 * The presenter's detailLiveData drives renderDetail, which appends every row to tableContainer in
 * display order, and its scoreTableLiveData drives fillInputs, which writes saved values into
 * those rows. The container's children hold all input state: updateTotalScore and collectAndSubmit
 * walk them by type each time instead of keeping separate lists.
 */
package com.jallero.qs.ui.score.tableDetail

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.InspectScoreTableDetailTable
import com.jallero.qs.data.db.entity.InspectScoreTableResult
import com.jallero.qs.databinding.InspectTableDetailBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.widget.inspect.InspectDividerView
import com.jallero.qs.widget.inspect.ScoreFieldView
import com.jallero.qs.widget.inspect.ScoreGroupHeaderView
import com.jallero.qs.widget.inspect.ScoreInputView
import com.jallero.qs.widget.inspect.ScoreItemView
import com.jallero.qs.widget.inspect.TotalScoreView
import javax.inject.Inject

class InspectScoreTableDetailActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: CheckTableDetailPresenter

    /**
     * Lazy so the content view is set on first access, which happens in onCreate when the view
     * model is bound.
     */
    val binding by lazy {
        DataBindingUtil
                .setContentView<InspectTableDetailBinding>(this, R.layout.activity_inspect_table_detail)
    }
    private var totalView: TotalScoreView? = null

    companion object {
        /**
         * Values travel as extras under class-prefixed keys that onCreate reads back with the same
         * strings.
         */
        fun start(context: Context, taskId: Long, projectId: Long, projectType: Int, tableId: Long, confirm: Boolean) {
            val intent = Intent(context, InspectScoreTableDetailActivity::class.java)
            intent.putExtra("InspectScoreTableDetailActivity.taskId", taskId)
            intent.putExtra("InspectScoreTableDetailActivity.projectId", projectId)
            intent.putExtra("InspectScoreTableDetailActivity.projectType", projectType)
            intent.putExtra("InspectScoreTableDetailActivity.tableId", tableId)
            intent.putExtra("InspectScoreTableDetailActivity.confirm", confirm)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        val tableContainer = binding.tableContainer
        tableContainer.isEnabled = false
        setupToolbar(binding.toolbar)

        val tableId = intent.getLongExtra("InspectScoreTableDetailActivity.tableId", -1)
        val projectId = intent.getLongExtra("InspectScoreTableDetailActivity.projectId", -1)
        val taskId = intent.getLongExtra("InspectScoreTableDetailActivity.taskId", -1)
        // Missing ids fall back to -1 and a missing projectType to 2.
        val projectType = intent.getIntExtra("InspectScoreTableDetailActivity.projectType", 2)

        viewModel.detailLiveData.observe(this, Observer {
            it?.run(this::renderDetail)
        })
        viewModel.loadDetail(tableId, taskId, projectId, projectType)

        binding.confirmButton.setOnClickListener {
            collectAndSubmit(taskId, projectId, projectType, tableId)
        }

        val confirm = intent.getBooleanExtra("InspectScoreTableDetailActivity.confirm", false)
        // The confirm button shows only when confirm is false, so a confirmed table is displayed
        // without a way to submit.
        binding.confirmButton.visibility = View.VISIBLE.takeUnless { confirm } ?: View.GONE

        viewModel.scoreTableLiveData.observe(this, Observer {
            it?.run(this::fillInputs)
        })
    }

    /**
     * Matches saved results to existing rows by id, so it has an effect only after renderDetail
     * has built them; rows without a matching result keep their current text.
     */
    private fun fillInputs(result: InspectScoreTableResult) {
        val container = binding.tableContainer
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            when (child) {
                is ScoreFieldView -> {
                    result.checkFieldResults.forEach { field ->
                        if (child.filedId == field.checkFieldId) {
                            child.filedInput.setText(field.value)
                        }
                    }
                }
                is ScoreInputView -> {
                    result.checkItemResults.forEach { item ->
                        if (child.itemId == item.checkItemId) {
                            // The input holds a deduction, so the stored value is turned back into
                            // one: an item worth 10 with a saved value of 7 shows 3.
                            child.inputEditText.setText((child.score - item.value).toString())
                        }
                    }
                }
                is TotalScoreView -> {
                    // A negative total is skipped, leaving the text computed while rendering.
                    if (result.totalScore >= 0)
                        child.totalScoreView.setText(result.totalScore.toString())
                }
            }
        }
    }

    /**
     * Appends one ScoreFieldView per field and a divider, then per group a header and, for each
     * item, a text row, an input when the item's score is positive, and dividers, ending with the
     * total row. The total sums positive item scores: items of 10, 0 and 5 give two inputs and
     * "15.0分".
     */
    private fun renderDetail(detail: InspectScoreTableDetailTable) {
        binding.tableName.text = detail.name

        for (field in detail.fields) {
            val inject = ScoreFieldView(this,field.id, field.name)
            binding.tableContainer.addView(inject)
        }
        addDivider()

        var totalScore = 0f
        detail.groupModels.forEach {group ->
            addTitle(group.name)
            if (group.itemModels.isNotEmpty()) {
                addDivider()
                group.itemModels.forEach { item ->
                    val description = StringBuilder()
                    // Each description line is followed by a newline, so the text ends with one.
                    item.descriptionModels.forEach{ model->
                        description.append(model.text).append("\n")
                    }
                    addTextRow(item.name, description.toString())
                    addDivider()

                    if (item.score > 0) {
                        addScoreItem(item.id, item.score)
                        addDivider()
                        totalScore += item.score
                    }
                }
            }
        }

        val totalScoreView = TotalScoreView(this)
        totalScoreView.totalScoreView.text = "${totalScore}分"
        // The full total is kept on the view so updateTotalScore recomputes from it rather than
        // from the displayed text.
        totalScoreView.total = totalScore
        totalView = totalScoreView
        binding.tableContainer.addView(totalScoreView)
        addDivider()
    }

    fun addDivider() {
        binding.tableContainer.addView(InspectDividerView(this))
    }

    fun addTitle(text: String) {
        val titleItem = ScoreGroupHeaderView(this)
        titleItem.title = text
        binding.tableContainer.addView(titleItem)
    }

    fun addScoreItem(id: Long, score: Int) {
        val scoreView = ScoreInputView(score, id, this)
        // Any change in an input recomputes the total from all inputs.
        scoreView.onInputChanged = { _, _ ->
            updateTotalScore()
        }

        binding.tableContainer.addView(scoreView)
    }

    fun addTextRow(name: String, description: String) {
        val row = ScoreItemView(this)
        row.name = name
        row.description = description
        binding.tableContainer.addView(row)
    }

    /**
     * Subtracts every input from the stored full total; empty or unparsable text counts as 0, so a
     * total of 15 with inputs "2" and "" shows "13.0分". With no total row yet the start is 0.
     */
    private fun updateTotalScore() {
        var total = totalView?.total ?: 0f

        val container = binding.tableContainer
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            if (child is ScoreInputView) {
                val score = child.inputEditText.text.toString().toFloatOrNull() ?: 0f
                total -= score
            }
        }

        totalView?.totalScoreView?.text = "${total}分"
    }

    /**
     * The first blank field aborts the submit: it gets focus, the keyboard and the scroll
     * position, and a toast asks for the form to be completed. Otherwise field texts are collected
     * by field id and each item's score as its maximum less the typed deduction, e.g. 10 with "3"
     * gives 7.0 and an empty input gives 10.0.
     */
    private fun collectAndSubmit(
            taskId: Long,
            projectId: Long,
            projectType: Int,
            tableId: Long) {
        val score = hashMapOf<Long, Float>()
        val values = hashMapOf<Long, String>()
        val container = binding.tableContainer
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val child = container.getChildAt(i)
            when (child) {
                is ScoreFieldView -> {
                    if (child.filedInput.text.isNullOrBlank()) {
                        child.filedInput.requestFocus()
                        UiUtils.showKeyboard(child.filedInput)
                        binding.scrollView.scrollTo(0, child.y.toInt())
                        showToast(this, "请完成表单填写")
                        return
                    } else {
                        values[child.filedId] = child.filedInput.text.toString()
                    }
                }
                is ScoreInputView -> {
                    val value = child.inputEditText.text.toString().toFloatOrNull() ?: 0f
                    score[child.itemId] = child.score - value
                }
            }
        }

        viewModel.uploadCheckTable(
                taskId,
                projectId,
                projectType,
                tableId,
                values,
                score)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard that the inputs may have opened once the screen leaves the
        // foreground.
        UiUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }
}
