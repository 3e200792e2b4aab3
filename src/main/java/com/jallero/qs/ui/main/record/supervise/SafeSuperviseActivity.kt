/*
 * Shows a paged list of safe-supervise records that can be filtered by a date range, and opens a
 * record's detail screen when it is tapped. onCreate connects the view model's two result streams
 * to the adapter: refresh results replace the list, and load-more results are appended or change
 * the footer state. Scrolling asks the view model for more pages through the adapter's callback.
 * Picking a range in the date dialog calls onRangeSelected, which restarts the search from the
 * first page. onDestroy closes the dialog and cancels pending requests.
 */
package com.jallero.qs.ui.main.record.supervise

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.databinding.ActivitySafeSuperviseBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.LoadState
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.ui.main.record.supervise.detail.SafeSuperviseDetailActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.widget.SpacingItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SafeSuperviseActivity : BaseActivity(), DatePickerDialogFragment.Callback {
    /**
     * Accessing this lazily calls setContentView, so the first access in onCreate (the toolbar
     * setup) is what inflates the layout.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivitySafeSuperviseBinding>(this, R.layout.activity_safe_supervise) }
    private val adapter by lazy { SafeSuperviseAdapter() }
    private val dateFormatter by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }
    /**
     * Kept so an open picker can be closed before a new one is shown, and closed again in
     * onDestroy.
     */
    private var datePicker: DatePickerDialogFragment? = null

    lateinit var viewModel: SafeSuperviseViewModel

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, SafeSuperviseActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * onCreate reads viewModel, so injection must have run before it; otherwise the lateinit
     * property throws on first use.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.dateSelectLayout.setOnClickListener {
            // Closes any picker still showing, so repeated taps do not stack dialogs.
            datePicker?.dismiss()
            datePicker = DatePickerDialogFragment().apply {
                show(supportFragmentManager, "")
            }
        }
        binding.recyclerView.adapter = adapter.apply {
            loadMoreCallback = {
                viewModel.loadMore()
            }
            onItemClickListener = {
                SafeSuperviseDetailActivity.start(this@SafeSuperviseActivity, it.id)
            }
        }
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.spacing_8dp)))

        // A refresh result replaces the whole list rather than adding to it.
        ResultObserver(viewModel.refreshLiveData, this).apply {
            loading {
                UiUtils.showWaitingDialog(this@SafeSuperviseActivity)
            }
            success {
                UiUtils.dismissProgressDialog()
                adapter.clear()
                adapter.addAll(it, true)
            }
            error {
                UiUtils.dismissProgressDialog()
            }
        }.observe()

        ResultObserver(viewModel.loadMoreLiveData, this).apply {
            loading {
                adapter.setLoadState(LoadState.LOADING)
            }
            success {
                // An empty page is taken to mean the server has no further records.
                if (it.isEmpty()) {
                    adapter.setLoadState(LoadState.NO_MORE)
                } else {
                    adapter.setLoadState(LoadState.NONE)
                    adapter.addAll(it)
                }
            }
            error {
                adapter.setLoadState(LoadState.ERROR)
            }
            // The view model sets this state at each refresh, which resets the footer before the
            // new first page arrives.
            empty {
                adapter.setLoadState(LoadState.NONE)
            }
        }.observe()
        // Initial load with the view model's default range, which runs until the current time.
        viewModel.refresh()
    }

    /**
     * The begin is moved to 00:00:00 and the end to 23:59:59, keeping each date. Milliseconds are
     * not reset, but the division by 1000 below drops them. For example, 1_700_000_123 ms becomes
     * 1_700_000 s.
     */
    override fun onRangeSelected(begin: Date, end: Date) {
        // Stretch the range to cover the whole first and last day
        val beginCalendar = Calendar.getInstance().apply {
            time = begin
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val beginTimestamp = beginCalendar.timeInMillis

        val endCalendar = Calendar.getInstance().apply {
            time = end
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val endTimestamp = endCalendar.timeInMillis

        // The search takes timestamps in seconds
        viewModel.search(beginTimestamp / 1000, endTimestamp / 1000)
        // Shows the dates as picked, joined by a hyphen, such as 2020/01/05-2020/01/09 in the
        // yyyy/MM/dd pattern.
        binding.dateTextView.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeItemSelected(this, item)
    }

    override fun onDestroy() {
        // Uses the state-loss variant because the activity's state may already be saved by the
        // time it is destroyed.
        datePicker?.dismissAllowingStateLoss()
        super.onDestroy()
        // Cancels in-flight requests so their results are not delivered to this screen.
        viewModel.dispose()
    }
}
