/*
 * Lists per-person PeopleSafe results for a chosen project and date range. The screen is opened
 * through start with an orgId extra. It hosts SelectOrgProjectFragment in a panel that can be
 * toggled, plus a DatePickerDialogFragment. Their callbacks feed SupervisorSafeViewModel through
 * setOrgId and setDateRange, and the view model's peopleSafeData is observed into
 * PeopleSafeAdapter. The injected viewModel is read in onCreate, so initViews must have injected
 * it by then.
 */
package com.jallero.qs.ui.admin.safe.supervisor

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.MenuItem
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.remote.gson.response.summary.PeopleSafe
import com.jallero.qs.databinding.ActivitySafeSubBinding
import com.jallero.qs.ui.admin.safe.SelectOrgProjectFragment
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.util2.handleHomeItemSelected
import com.jallero.qs.widget.DividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SupervisorSafeActivity : BaseActivity(), SelectOrgProjectFragment.SelectionListener, DatePickerDialogFragment.Callback {

    companion object Launcher {
        /**
         * The extra is read back in onCreate, where -1 is used if it is missing.
         */
        fun start(context: Context, orgId: Long) {
            val intent = Intent(context, SupervisorSafeActivity::class.java)
            intent.putExtra("orgId", orgId)
            context.startActivity(intent)
        }
    }

    /**
     * DateFormatter is a function object, so lazy builds the SimpleDateFormat once, on first use.
     */
    private val dateFormatter by lazy(DateFormatter)
    /**
     * The first access inflates the layout and sets it as the content view, which happens at
     * setupToolbar in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySafeSubBinding>(this, R.layout.activity_safe_sub)
    }
    private var recordPicker: DatePickerDialogFragment? = null
    /**
     * Holds the selected project's projectId. -1 means nothing has been chosen yet, and
     * reloadPeopleSafe skips loading while it stays -1.
     */
    private var selectedOrgId: Long = -1
    @Inject
    lateinit var viewModel:SupervisorSafeViewModel

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.title = "责任人"
        val orgId = intent.getLongExtra("orgId", -1L)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment, SelectOrgProjectFragment.newInstance(orgId))
                    .commit()
        }
        binding.organizationSelectText.setOnClickListener {
            binding.fragmentContainer.visibility = if (binding.fragmentContainer.isShown) View.GONE else View.VISIBLE
        }
        binding.projectSelectText.text = "全部"
        binding.projectSelectText.setOnClickListener {
            // Any open picker is dismissed before a new one is shown, so at most one is visible.
            recordPicker?.dismiss()
            recordPicker = DatePickerDialogFragment()
            recordPicker?.show(supportFragmentManager, "")
        }

        val adapter = PeopleSafeAdapter()
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(BindingViewHolder::class.java,
                resources.getDimensionPixelOffset(R.dimen.line_1px),
                resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                0,
                ContextCompat.getColor(this, R.color.divider))
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // Every new value of peopleSafeData replaces the adapter's list.
        viewModel.peopleSafeData.observe(this, ListObserver(adapter))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleHomeItemSelected(this, item)

    /**
     * The label always follows the selection. A reload happens only when the panel closes on a
     * project different from the current one, so picking the same project again sends no request.
     */
    override fun onItemSelected(orgProject: BasicOrgProjectTable, closePanel: Boolean) {
        binding.organizationSelectText.text = orgProject.name
        if (closePanel) {
            binding.fragmentContainer.visibility = View.GONE
            if (selectedOrgId != orgProject.projectId) {
                selectedOrgId = orgProject.projectId
                reloadPeopleSafe()
            }
        }
    }

    /**
     * Widens the range to whole local days, from 00:00:00 on begin to 23:59:59 on end, before
     * converting it to seconds.
     */
    override fun onRangeSelected(begin: Date, end: Date) {
        val beginCalendar = Calendar.getInstance().apply {
            this.time = begin
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val beginTimestamp = beginCalendar.timeInMillis
        val endCalendar = Calendar.getInstance().apply {
            this.time = end
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val endTimestamp = endCalendar.timeInMillis
        // Integer division turns milliseconds into seconds and drops the remainder, so 86399999 ms
        // becomes 86399 s.
        viewModel.setDateRange(beginTimestamp / 1000, endTimestamp / 1000)
        binding.projectSelectText.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
    }

    /**
     * The unchecked cast relies on peopleSafeData carrying List<PeopleSafe>?.
     */
    private class ListObserver<T>(private val adapter: PeopleSafeAdapter) : Observer<T> {
        override fun onChanged(t: T?) {
            @Suppress("UNCHECKED_CAST")
            adapter.setItems(t as List<PeopleSafe>?)
        }
    }

    /**
     * The old project's rows are cleared before the new request, so they are not shown while it
     * loads.
     */
    private fun reloadPeopleSafe() {
        if (selectedOrgId != -1L) {
            (binding.recyclerView.adapter as? PeopleSafeAdapter)?.setItems(null)
            viewModel.setOrgId(selectedOrgId)
        }
    }

    override fun onClose() {
        binding.fragmentContainer.visibility = View.GONE
    }

    /**
     * Back closes an open selection panel first and leaves the screen only when the panel is
     * hidden.
     */
    override fun onBackPressed() {
        if (binding.fragmentContainer.isShown) {
            binding.fragmentContainer.visibility = View.GONE
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposes any pending request so its result cannot reach the adapter after destruction.
        viewModel.clear()
        // The state may already be saved at this point, and a plain dismiss could then throw.
        recordPicker?.dismissAllowingStateLoss()
        super.onDestroy()
    }

    private object DateFormatter : () -> SimpleDateFormat {
        override fun invoke(): SimpleDateFormat =
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }
}
