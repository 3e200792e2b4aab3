/*
 * Shows a pull-to-refresh list of safety analyses, either the closed or the general kind, chosen
 * by a boolean extra. The injected SafeAnalysisViewModel owns the data, and a ResultObserver on
 * its items maps the loading, success and error states onto the refresh spinner and the adapter.
 * Picking a date range calls onRangeSelected, which passes the range to the model in seconds and
 * triggers a new fetch. Until a range is picked, the label shows the all-time text and the model
 * covers everything up to now.
 */
package com.jallero.qs.ui.summary.analysis

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.remote.gson.entity.SafeAnalysis
import com.jallero.qs.databinding.ActivitySafeCompanySummaryPagerBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.widget.DividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SafeAnalysisPagerActivity : BaseActivity(), DatePickerDialogFragment.Callback {
    private val binding: ActivitySafeCompanySummaryPagerBinding by lazy {
        DataBindingUtil.setContentView<ActivitySafeCompanySummaryPagerBinding>(this, R.layout.activity_safe_company_summary_pager)
    }

    @Inject
    lateinit var viewModel: SafeAnalysisViewModel

    /**
     * Used only to format the two ends of the chosen range for the label.
     */
    private val dateFormatter by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }

    private var dateSelector: DatePickerDialogFragment? = null

    companion object SafeAnalysisLauncher {
        fun start(context: Context, isClose: Boolean) {
            val intent = Intent(context, SafeAnalysisPagerActivity::class.java).apply {
                // onCreate and onRangeSelected both read the flag under this same key, so the
                // strings must stay equal.
                putExtra("SafeAnalysisPagerActivity.close", isClose)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.executePendingBindings()

        setupToolbar(binding.toolbar)

        val isClose = intent.getBooleanExtra("SafeAnalysisPagerActivity.close", false)
        binding.toolbar.title = if (isClose) "闭合分析" else "隐患分析"

        binding.dateSelectTv.text = "全部"
        binding.dateSelectTv.setOnClickListener {
            // Any earlier picker is dismissed before a new one is shown, so at most one picker is
            // open at a time.
            dateSelector?.dismiss()
            dateSelector = DatePickerDialogFragment()
            dateSelector?.show(supportFragmentManager, "")
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The model ignores this call while a load is already running.
            viewModel.fetchAnalysis()
        }

        val adapter = SafeAnalysisAdapter(isClose)
        binding.recyclerView.setAdapter(adapter)
        val divider = resources.getDimensionPixelOffset(R.dimen.divider)
        val dividerColor = ContextCompat.getColor(this, R.color.divider)
        val dividerPadding = resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
        // Draws a divider of the divider dimension, inset 16dp on both sides, between rows whose
        // holder is a BindingViewHolder.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(
                BindingViewHolder::class.java,
                divider,
                dividerPadding, dividerPadding, dividerColor))

        val observer = ResultObserver<List<SafeAnalysis>>(viewModel.items, this)
        observer.loading {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        observer.success { analysis ->
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.addAll(analysis, true)
            // Every fresh result jumps the list back to the top.
            binding.recyclerView.scrollToPosition(0)
        }
        observer.error {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        observer.observe()
        // The flag must be set before this first fetch; otherwise the model's default of false
        // selects the general endpoint.
        viewModel.isClose = isClose
        viewModel.fetchAnalysis()
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onRangeSelected(begin: Date, end: Date) {
        binding.dateSelectTv.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
        val isClose = intent.getBooleanExtra("SafeAnalysisPagerActivity.close", false)
        // Date.time is in milliseconds, and dividing by 1000 gives whole seconds, so 1,500 ms
        // becomes 1. The flag is read again from the intent and passed along with the range.
        viewModel.updateRange(begin.time / 1000, end.time / 1000, isClose)
    }

}
