/*
 * Shows per-company safety summaries for one organization over a date range. The organization
 * comes from an embedded `SelectOrgProjectFragment` panel, and the range comes from a
 * `DatePickerDialogFragment`. Both choices arrive through the listener callbacks and are passed to
 * `SubSafeViewModel`, which reloads; its `summaries` event then refills `SubSafeAdapter`.
 * `viewModel` is lateinit and filled by the injection in `initViews`, so it must be set before
 * `onCreate` reaches the observe call.
 */
package com.jallero.qs.ui.admin.safe.sub

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.MenuItem
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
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

class SubSafeActivity : BaseActivity(), SelectOrgProjectFragment.SelectionListener, DatePickerDialogFragment.Callback {

    /**
     * Lazy: the first access calls `setContentView`, so the `executePendingBindings()` call in
     * `onCreate` is what inflates the layout.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySafeSubBinding>(this, R.layout.activity_safe_sub)
    }

    private var projectPicker: DatePickerDialogFragment? = null

    lateinit var viewModel: SubSafeViewModel
    /**
     * -1 means no organization chosen yet; `refreshList` does nothing while it holds.
     */
    private var orgId: Long = -1L

    private val dateFormatter by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.executePendingBindings()
        setupToolbar(binding.toolbar)

        // This is -1 when the launching intent carries no id.
        val selectedId = intent.getLongExtra(EXTRA_ORG_ID, -1L)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment, SelectOrgProjectFragment.newInstance(selectedId))
                    .commit()
        }

        binding.organizationSelectText.setOnClickListener {
            binding.fragmentContainer.visibility = if (binding.fragmentContainer.isShown) View.GONE else View.VISIBLE
        }

        // This is the starting label, set while the view model still uses its default range.
        binding.projectSelectText.text = "全部"
        binding.projectSelectText.setOnClickListener {
            // The old dialog is dismissed before a new one is shown, so at most one picker is
            // open.
            projectPicker?.dismiss()
            projectPicker = DatePickerDialogFragment()
            projectPicker?.show(supportFragmentManager, "")
        }

        val adapter = SubSafeAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(
                BindingViewHolder::class.java,
                resources.getDimensionPixelOffset(R.dimen.line_1px),
                resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                0,
                ContextCompat.getColor(this, R.color.divider)))

        viewModel.summaries.observe(this, Observer { t ->
            adapter.setItems(t)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleHomeItemSelected(this, item)
    }

    /**
     * The name is shown for any callback, but only a confirmed selection closes the panel, and a
     * reload happens only when the id differs from the current one.
     */
    override fun onItemSelected(orgProject: BasicOrgProjectTable, isSelected: Boolean) {
        binding.organizationSelectText.text = orgProject.name
        if (isSelected) {
            binding.fragmentContainer.visibility = View.GONE

            if (orgId != orgProject.projectId) {
                orgId = orgProject.projectId
                refreshList()
            }
        }


    }

    /**
     * Widens the picked dates to whole local days: begin at 00:00:00 and end at 23:59:59. Picking
     * one day for both ends gives an end 86399 seconds after the start.
     */
    override fun onRangeSelected(begin: Date, end: Date) {
        val beginCal = Calendar.getInstance()
        beginCal.time = begin
        beginCal.set(Calendar.HOUR_OF_DAY, 0)
        beginCal.set(Calendar.MINUTE, 0)
        beginCal.set(Calendar.SECOND, 0)
        val startTime = beginCal.timeInMillis

        val endCal = Calendar.getInstance()
        endCal.time = end
        endCal.set(Calendar.HOUR_OF_DAY, 23)
        endCal.set(Calendar.MINUTE, 59)
        endCal.set(Calendar.SECOND, 59)
        val endTime = endCal.timeInMillis

        // Milliseconds are divided by 1000 here because the view model works in seconds.
        viewModel.setDateRange(startTime / 1000, endTime / 1000)
        binding.projectSelectText.text = dateFormatter.format(begin) + "-" + dateFormatter.format(end)
    }

    private fun refreshList() {
        if (orgId != -1L) {
            (binding.recyclerView.adapter as? SubSafeAdapter)?.setItems(null)
            viewModel.setOrgId(orgId)
        }
    }

    override fun onClose() {
        binding.fragmentContainer.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back closes an open selection panel before it leaves the screen.
        if (binding.fragmentContainer.isShown) {
            binding.fragmentContainer.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Disposes any pending summary request before the activity goes away.
        viewModel.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ORG_ID = "SubSafeActivity.orgId"

        fun start(context: Context, orgId: Long) {
            val intent = Intent(context, SubSafeActivity::class.java)
            intent.putExtra(EXTRA_ORG_ID, orgId)
            context.startActivity(intent)
        }
    }
}
