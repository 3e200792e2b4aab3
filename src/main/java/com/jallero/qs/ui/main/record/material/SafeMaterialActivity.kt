/*
 * Shows a paged list of safety-material records filtered by a date range, and opens a record's
 * detail screen when it is tapped. The injected SafeMaterialViewModel supplies two result streams.
 * Pull-to-refresh results replace the adapter's contents behind a waiting dialog. Load-more
 * results are appended and drive the adapter's footer state. A date picker reports a chosen range
 * through onRangeSelected, which passes it to the view model in seconds, and that starts a fresh
 * refresh.
 */
package com.jallero.qs.ui.main.record.material

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.databinding.SafeMaterialBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.LoadState
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.ui.main.record.material.detail.SafeMaterialDetailActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.widget.SpacingItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SafeMaterialActivity : BaseActivity(), DatePickerDialogFragment.Callback {

    @Inject
    lateinit var viewModel: SafeMaterialViewModel
    /**
     * Lazy, so the first read of binding (the toolbar setup in onCreate) is what inflates and sets
     * the content view.
     */
    private val binding: SafeMaterialBinding by lazy {
        DataBindingUtil.setContentView<SafeMaterialBinding>(this, R.layout.activity_safe_material)
    }
    private val adapter: SafeMaterialAdapter by lazy { SafeMaterialAdapter() }
    private val dateFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }
    private var dateRangePicker: DatePickerDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any earlier picker is dismissed before a new one is created, so only one dialog is open
        // and tracked at a time.
        binding.dateSelectLayout.setOnClickListener {
            dateRangePicker?.dismiss()
            dateRangePicker = DatePickerDialogFragment()
            dateRangePicker?.show(supportFragmentManager, "")
        }

        // The adapter asks the view model for the next page through loadMoreCallback, and a tapped
        // item opens the detail screen with that item's id.
        binding.recyclerView.adapter = adapter.apply {
            // 上拉加载事件
            loadMoreCallback = { viewModel.loadMore() }
            // 点击项事件
            onItemClickListener = { SafeMaterialDetailActivity.start(this@SafeMaterialActivity, it.id) }
        }
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.spacing_8dp))
        )

        // Both observers are attached before refresh() is called, so the first page's loading and
        // success states reach the UI.
        viewModel.apply {
            // 下拉刷新观察者
            ResultObserver(refreshData, this@SafeMaterialActivity).apply {
                loading {
                    UiUtils.showWaitingDialog(this@SafeMaterialActivity)
                }
                success {
                    UiUtils.dismissProgressDialog()
                    // A refresh result replaces the list rather than adding to it.
                    adapter.clear()
                    adapter.addAll(it, true)
                }
                error {
                    UiUtils.dismissProgressDialog()
                }
                observe()
            }
            // 上拉加载更多观察者
            ResultObserver(listData, this@SafeMaterialActivity).apply {
                loading {
                    adapter.setLoadState(LoadState.LOADING)
                }
                success {
                    // An empty page means there is nothing left to load, so the footer shows
                    // NO_MORE and nothing is appended.
                    if (it.isEmpty()) adapter.setLoadState(LoadState.NO_MORE)
                    else {
                        adapter.setLoadState(LoadState.NONE)
                        adapter.addAll(it)
                    }
                }
                error {
                    adapter.setLoadState(LoadState.ERROR)
                }
                // refresh() puts listData into the empty state, which resets the footer after a
                // pull-to-refresh.
                empty {
                    adapter.setLoadState(LoadState.NONE)
                }
                observe()
            }
            // 初始化数据，下拉刷新一次
            refresh()
        }
    }

    /**
     * Widens the picked days to whole days. For example, a begin picked at 14:30 becomes 00:00:00
     * of that day, and the end becomes 23:59:59 of its day.
     */
    override fun onRangeSelected(begin: Date, end: Date) {
        // 把开始时间设为当天 00:00:00
        val calendarBegin = Calendar.getInstance()
        calendarBegin.time = begin
        calendarBegin[Calendar.HOUR_OF_DAY] = 0
        calendarBegin[Calendar.MINUTE] = 0
        calendarBegin[Calendar.SECOND] = 0
        val beginMillis = calendarBegin.timeInMillis
        // 把结束时间设为当天 23:59:59
        val calendarEnd = Calendar.getInstance()
        calendarEnd.time = end
        calendarEnd[Calendar.HOUR_OF_DAY] = 23
        calendarEnd[Calendar.MINUTE] = 59
        calendarEnd[Calendar.SECOND] = 59
        // Milliseconds are never reset, but the later division by 1000 truncates them. For
        // example, 1700000000123 ms becomes 1700000000 s.
        val endMillis = calendarEnd.timeInMillis
        // 设置请求时间范围，刷新
        viewModel.setTimeRange(beginMillis / 1000, endMillis / 1000)
        // 显示日期范围
        binding.dateText.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
    }

    /**
     *  初始化注入
     */
    override fun initViews() {
        // viewModel is lateinit, so this must run before onCreate reads it, or Kotlin throws
        // UninitializedPropertyAccessException.
        buildComponent().inject(this)
    }

    /**
     *  清理
     */
    override fun onDestroy() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw once the
        // activity's state has already been saved.
        dateRangePicker?.dismissAllowingStateLoss()
        super.onDestroy()
        // Cancels in-flight requests, so their results are not delivered after the activity is
        // gone.
        viewModel.dispose()
    }

    /**
     *  启动
     */
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SafeMaterialActivity::class.java))
        }
    }
}
