/*
 * Screen that lists CompanySafe entries, with pull-to-refresh and a date range filter. onCreate
 * sets up the toolbar, picker trigger, list and divider. It then binds a ResultObserver on
 * viewModel.companySafes, which drives the refresh spinner and fills the adapter on success, and
 * starts the first load. A range picked in DatePickerDialogFragment comes back through
 * onRangeSelected, which labels the range and hands it to the view model in seconds, starting a
 * reload. initViews injects viewModel through the built component.
 */
package com.jallero.qs.ui.summary.company

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.databinding.ActivitySafeCompanySummaryPagerBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.widget.DividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CompanySafePagerActivity : BaseActivity(), DatePickerDialogFragment.Callback {

    /**
     * The lazy delegate makes the first access to binding call setContentView, so the
     * executePendingBindings call in onCreate is what inflates the layout.
     */
    private val binding: ActivitySafeCompanySummaryPagerBinding by lazy {
        DataBindingUtil.setContentView<ActivitySafeCompanySummaryPagerBinding>(this, R.layout.activity_safe_company_summary_pager)
    }

    @Inject
    lateinit var viewModel: CompanySafeViewModel

    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }

    private var datePicker: DatePickerDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.executePendingBindings()
        setupToolbar(binding.toolbar)
        binding.toolbar.title = "分公司数"
        binding.dateSelectTv.text = "全部"
        binding.dateSelectTv.setOnClickListener {
            // Any picker still showing is dismissed before a new one is made, so repeated taps
            // leave one dialog on screen.
            datePicker?.dismiss()
            datePicker = DatePickerDialogFragment()
            datePicker?.show(supportFragmentManager, "")
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.load() }
        val adapter = CompanySafeAdapter()
        binding.recyclerView.adapter = adapter
        val divider = resources.getDimensionPixelOffset(R.dimen.divider)
        val pinkDividerColor = ContextCompat.getColor(this, R.color.divider)
        val left = resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
        val right = left
        binding.recyclerView.addItemDecoration(DividerItemDecoration(BindingViewHolder::class.java, divider, left, right, pinkDividerColor))
        // The observer is registered before load() is called, so the loading state set by the
        // first request reaches the spinner.
        val observer = ResultObserver(viewModel.companySafes, this)
        observer.loading {
            binding.swipeRefreshLayout.isRefreshing = true
        }
        observer.success { list ->
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.addAll(list, true)
            // After a reload the list jumps back to the first row, instead of keeping the scroll
            // offset from the previous results.
            binding.recyclerView.scrollToPosition(0)
        }
        observer.error {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        observer.observe()
        // The first load uses the view model's default range, which matches the label set above.
        viewModel.load()
    }

    override fun onRangeSelected(begin: Date, end: Date) {
        binding.dateSelectTv.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
        // Date.time is in milliseconds and the view model expects seconds, so 1,500,000,000,000 ms
        // is sent as 1,500,000,000.
        viewModel.updateRange(begin.time / 1000, end.time / 1000)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CompanySafePagerActivity::class.java))
        }
    }

}
