/*
 * Shows one project's safety summary as counts, rates and a pie chart by category, with a
 * selectable date range. The launcher puts the project id and name into the intent, and onCreate
 * reads them back. onCreate then binds the view model and wires summaryResult to the refresh
 * spinner, the chart or an error toast before setProjectId starts the first load. The date picker
 * reports back through onRangeSelected, which turns the picked days into whole-day second bounds
 * for the view model to reload with.
 */
package com.jallero.qs.ui.summary.project

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.db.entity.SafeProjectSummaryTable
import com.jallero.qs.databinding.SafeProjectSummaryPagerBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.util.ext.showToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ProjectSummaryPagerActivity : BaseActivity(), DatePickerDialogFragment.Callback {

    companion object Launcher {
        /**
         * The two extra keys must match the ones read in onCreate, or the screen falls back to id
         * -1 and a null title.
         */
        fun start(context: Context, projectId: Long, projectName: String) {
            val intent = Intent(context, ProjectSummaryPagerActivity::class.java)
            intent.putExtra("ProjectSummaryPagerActivity.projectId", projectId)
            intent.putExtra("ProjectSummaryPagerActivity.projectNAME", projectName)
            context.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so it must happen
     * after super.onCreate, which it does in onCreate.
     */
    private val binding: SafeProjectSummaryPagerBinding by lazy {
        DataBindingUtil.setContentView<SafeProjectSummaryPagerBinding>(this, R.layout.activity_safe_project_summary_pager)
    }

    /**
     * Kept so a second tap can dismiss the dialog that is still open before showing a new one.
     */
    private var datePicker: DatePickerDialogFragment? = null
    private val dateFormatter by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }

    @Inject
    lateinit var viewModel: ProjectSummaryViewModel

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.executePendingBindings()
        setupToolbar(binding.toolbar)
        // -1 when the extra is absent, the same value the view model starts with.
        val projectId = intent.getLongExtra("ProjectSummaryPagerActivity.projectId", -1)
        val projectName = intent.getStringExtra("ProjectSummaryPagerActivity.projectNAME")
        binding.setViewModel(viewModel)
        binding.toolbar.title = projectName
        binding.switchTimeText.text = "全部"
        // The picked range comes back through onRangeSelected, because this activity is the
        // picker's Callback.
        binding.switchTimeLayout.setOnClickListener {
            datePicker?.dismiss()
            datePicker = DatePickerDialogFragment()
            datePicker?.show(supportFragmentManager, "")
        }
        // Loading turns the spinner on, and both success and error turn it off, so the spinner
        // never stays on after a finished request.
        val observer = ResultObserver(viewModel.summaryResult, this)
        observer.loading {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        observer.success {
            binding.swipeRefreshLayout.isRefreshing = false
            renderPieChart(it)
        }
        observer.error {
            binding.swipeRefreshLayout.isRefreshing = false
            showToast(this, "获取数据失败，请下拉重试")
        }
        observer.observe()
        binding.pieChart.setNoDataText("数据不可用")
        // Pull-to-refresh reloads with the current id and range, and the view model ignores it
        // while a request is still running.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadSummary()
        }
        // Kept last so the observer and listeners are in place before the first request starts.
        viewModel.setProjectId(projectId)
    }

    /**
     * The start is moved to 00:00:00 of its day and the end to 23:59:59, so the whole last day is
     * included. Milliseconds are not reset, but the integer division below drops them, for example
     * 1,000,999 ms becomes 1000 s.
     */
    override fun onRangeSelected(begin: Date, end: Date) {
        val startTime = Calendar.getInstance()
        startTime.time = begin
        startTime.set(Calendar.HOUR_OF_DAY, 0)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)
        val startTimeSeconds = startTime.timeInMillis
        val endTime = Calendar.getInstance()
        endTime.time = end
        endTime.set(Calendar.HOUR_OF_DAY, 23)
        endTime.set(Calendar.MINUTE, 59)
        endTime.set(Calendar.SECOND, 59)
        val endTimeSecond = endTime.timeInMillis
        //毫秒转为秒
        viewModel.setTimeRange(startTimeSeconds / 1000, endTimeSecond / 1000)
        binding.switchTimeText.text = dateFormatter.format(begin) + "-" + dateFormatter.format(end)
    }

    /**
     * Only categories with a positive share get a slice, and each colour is added beside its entry
     * so the two lists stay index-aligned. Color.parseColor throws IllegalArgumentException on a
     * string it cannot parse.
     */
    private fun renderPieChart(deptServeries: List<SafeProjectSummaryTable.SummaryByCategory>) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        deptServeries.forEach {
            if (it.pencentage > 0.0) {
                entries.add(PieEntry(it.pencentage.toFloat(), it.categoryName))
                colors.add(Color.parseColor(it.color))
            }
        }
        // With no positive share the chart is left as it was, and the no-data text shows only if
        // no data was ever set.
        if (entries.isNotEmpty()) {
            val dataSet = PieDataSet(entries, "")
            dataSet.setColors(colors)
            dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            dataSet.notifyDataSetChanged()
            val pieData = PieData(dataSet)
            pieData.setValueTextSize(14f)
            pieData.setDrawValues(true)
            pieData.setValueFormatter(PercentFormatter())
            binding.pieChart.data = pieData
            val description = Description()
            description.text = ""
            binding.pieChart.description.isEnabled = false
            // The chart turns each value into its share of the total, so values 30 and 10 show as
            // 75% and 25% through the PercentFormatter.
            binding.pieChart.setUsePercentValues(true)
            binding.pieChart.setDrawHoleEnabled(false)
            binding.pieChart.setExtraOffsets(5f, 10f, 5f, 5f)
            val legend = binding.pieChart.legend
            legend.form = Legend.LegendForm.LINE
            legend.setDrawInside(false)
            legend.isEnabled = true
            binding.pieChart.invalidate()
        }
    }
}
