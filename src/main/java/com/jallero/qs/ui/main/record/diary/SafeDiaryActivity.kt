/*
 * Shows a paged list of SafeDiary rows for a chosen date range, fed by two result streams from
 * SafeDiaryViewModel. The refresh stream replaces the adapter's rows behind a waiting dialog,
 * while the load-more stream appends pages and drives the adapter's load state. The adapter's
 * loadMoreCallback asks the view model for the next page, and a row tap opens
 * SafeDiaryDetailActivity with that row's id. A date range picked in DatePickerDialogFragment
 * arrives in onRangeSelected, which stretches it to whole days and hands it to the view model as
 * seconds. onDestroy dismisses the picker and cancels the view model's pending requests.
 */
package com.jallero.qs.ui.main.record.diary

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.MenuItem
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.databinding.ActivitySafeDiaryBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.base.LoadState
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.ui.main.record.diary.detail.SafeDiaryDetailActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.widget.DividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SafeDiaryActivity : BaseActivity(), DatePickerDialogFragment.Callback {

    @Inject
    lateinit var viewModel: SafeDiaryViewModel

    /**
     * setContentView runs on the first access, which is binding.toolbar in onCreate, so the layout
     * is inflated there.
     */
    private val binding: ActivitySafeDiaryBinding by lazy { DataBindingUtil.setContentView<ActivitySafeDiaryBinding>(this, R.layout.activity_safe_diary) }

    private var datePicker: DatePickerDialogFragment? = null

    @Suppress("MemberVisibilityCanBePrivate")
    private val adapter: SafeDiaryAdapter by lazy { SafeDiaryAdapter() }

    private val dateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any picker still open is dismissed before a new one is shown, so only one is tracked and
        // onDestroy can close it.
        binding.dateSelectLayout.setOnClickListener {
            datePicker?.dismiss()
            datePicker = DatePickerDialogFragment()
            datePicker?.show(supportFragmentManager, "")
        }

        binding.recyclerView.apply {
            // Inside apply, a plain `adapter` would be the RecyclerView's own property
            this@SafeDiaryActivity.adapter.setOnItemClick {
                SafeDiaryDetailActivity.launch(this@SafeDiaryActivity, it.id)
            }
            // The adapter invokes this when it wants another page, and loadMore returns early
            // while a refresh or another page is still loading.
            this@SafeDiaryActivity.adapter.loadMoreCallback = {
                viewModel.loadMore()
            }
            setAdapter(this@SafeDiaryActivity.adapter)
            val spacing = resources.getDimensionPixelOffset(R.dimen.line_1px)
            val leftOffset = resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
            val rightOffset = 0
            // Draws a divider one line_1px tall between BindingViewHolder rows, inset 16dp on the
            // left and not at all on the right.
            addItemDecoration(DividerItemDecoration(
                    BindingViewHolder::class.java, spacing, leftOffset, rightOffset, ContextCompat.getColor(this@SafeDiaryActivity, R.color.colorDivider)))
        }

        // On failure only the dialog is closed, so the rows from the last successful refresh stay
        // visible.
        ResultObserver(viewModel.refreshData, this).apply {
            loading {
                UiUtils.showWaitingDialog(this@SafeDiaryActivity)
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

        // A page with no items marks the end of the list, and the empty state that refresh sets
        // resets the footer to NONE.
        ResultObserver(viewModel.loadMoreData, this).apply {
            loading {
                adapter.setLoadState(LoadState.LOADING)
            }
            success {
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
            empty {
                adapter.setLoadState(LoadState.NONE)
            }
        }.observe()
        // The first load covers the view model's default range, from 0 up to the current
        // timestamp.
        viewModel.refresh()
    }

    /**
     * Widens the picked range to whole days: a begin at 10:30 becomes 00:00:00 of that day and an
     * end at 08:15 becomes 23:59:59 of its day. Dividing by 1000 turns milliseconds into seconds
     * before setDateRange stores the range and refreshes.
     */
    override fun onRangeSelected(begin: Date, end: Date) {
        val beginTime = Calendar.getInstance().apply {
            time = begin
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
        val endTime = Calendar.getInstance().apply {
            time = end
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis
        viewModel.setDateRange(beginTime / 1000, endTime / 1000)
        // Shows the picked dates rather than the widened times, in the form yyyy/MM/dd-yyyy/MM/dd.
        binding.dateText.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeItemSelected(this, item)
    }

    /**
     * viewModel is lateinit, so this injection must run before onCreate first uses viewModel.
     */
    override fun initViews() = buildComponent().inject(this)

    override fun onDestroy() {
        // dismissAllowingStateLoss still closes the dialog after the activity's state has been
        // saved, where dismiss would throw.
        datePicker?.dismissAllowingStateLoss()
        super.onDestroy()
        viewModel.dispose()
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SafeDiaryActivity::class.java))
        }
    }
}
