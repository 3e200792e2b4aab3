/*
 * Shows a paged list of SafeInspect records and reloads it through viewModel.search whenever the
 * project, safe level or date range filter changes. The fields orgId, type, orgType, safeLevel,
 * beginTime and endTime hold the current filter, and every search call passes all six.
 * refreshResult fills the adapter with a fresh result and scrolls to the top, while loadMoreResult
 * appends later pages and sets the footer's load state. Tapping an item opens its url in a web
 * view, and its action button shares it to WeChat after the user confirms. viewModel is lateinit
 * and is filled by the inject call in initViews, so it must be set before onCreate reaches the
 * observers.
 */
package com.jallero.qs.ui.admin.inspect

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.MenuItem
import android.view.View
import com.jallero.qs.R
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.remote.gson.response.statistics.SafeInspect
import com.jallero.qs.databinding.SafeInspectListBinding
import com.jallero.qs.helper.WxShareHelper
import com.jallero.qs.ui.admin.safe.SelectOrgProjectFragment
import com.jallero.qs.ui.browser.AFTWebViewActivity
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.LoadState
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.util.UiUtils.showConfirmDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SafeInspectListActivity : BaseActivity(), SelectOrgProjectFragment.SelectionListener, DatePickerDialogFragment.Callback {

    /**
     * The first read of binding calls setContentView, so whichever setup step touches binding
     * first also inflates the layout.
     */
    val binding by lazy { DataBindingUtil.setContentView<SafeInspectListBinding>(this, R.layout.activity_safe_inspect_list) }
    lateinit var viewModel: SafeInspectListPresenter
    private val adapter by lazy { SafeInspectAdapter() }

    private var dateFilter: DatePickerDialogFragment? = null
    private var levelDialog: AlertDialog? = null
    private val dateFormatter by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }

    private var beginTime = 0L
    /**
     * Time is kept in epoch seconds, not milliseconds. With beginTime at 0, the default range runs
     * from the epoch up to the moment the screen was created.
     */
    private var endTime: Long = System.currentTimeMillis() / 1000//当前时间
    /**
     * This is an index into the levels array in setupSafeLevelSelector, and 0 is its first entry.
     */
    private var safeLevel: Int = 0
    private var type: Int = 0
    private var orgId = -1L
    private var orgType: Int = 2

    override fun initViews() {
        buildComponent().inject(this)
    }

    companion object {
        fun start(context: Context, orgId: Long, type: Int, orgType: Int) {
            val intent = Intent(context, SafeInspectListActivity::class.java)
            intent.putExtra("orgId", orgId)
            intent.putExtra("type", type)
            intent.putExtra("orgType", orgType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallbacks here differ from the field initialisers: a missing orgId becomes 0, not
        // -1.
        orgId = intent.getLongExtra("orgId", 0L)
        type = intent.getIntExtra("type", 0)
        orgType = intent.getIntExtra("orgType", 2)
        // type is used as an index into R.array.safe_inspect_types, so a value outside that array
        // throws here.
        setupToolbar(type)
        setupDateSelector()
        setupFragment()
        setupSafeLevelSelector()
        // For type 1 the level selector is hidden, so every search for it keeps safeLevel at 0.
        if (type == 1) {
            binding.safeLevelSelectLayout.visibility = View.GONE
        }
        adapter.setOnItemClickListener {
            openInspectPage(it)
        }
        adapter.setOnActionClickListener {
            shareToWechat(it)
        }
        adapter.loadMoreCallback = {
            viewModel.loadMore()
        }
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.refreshResult.observe(this, Observer {
            if (it != null) {
                // The spinner is cleared on every emission, and only the Loading branch turns it
                // back on.
                binding.swipeRefreshLayout.isRefreshing = false
                when (it) {
                    is Loading<*> -> {
                        binding.swipeRefreshLayout.isRefreshing = true
                        // Resetting to NONE drops any NO_MORE or ERROR footer left from the
                        // previous query, so paging can start again.
                        adapter.setLoadState(LoadState.NONE)
                    }
                    is Success<List<SafeInspect>> -> {
                        adapter.addAll(it.value, true)
                        binding.recyclerView.scrollToPosition(0)
                    }
                    is Failure<*> -> {
                        showToast(this, "获取失败，请刷新重试")
                    }
                    else -> {}
                }
            }
        })
        viewModel.loadMoreResult.observe(this, Observer {
            if (it != null) {
                when (it) {
                    is Loading<*> -> {
                        adapter.setLoadState(LoadState.LOADING)
                    }
                    is Success<List<SafeInspect>> -> {
                        val data = it.value
                        // An empty page marks the end of the data; a non-empty page resets the
                        // footer before its rows are appended.
                        if (data.isEmpty()) {
                            adapter.setLoadState(LoadState.NO_MORE)
                        } else {
                            adapter.setLoadState(LoadState.NONE)
                            adapter.addAll(data)
                        }
                    }
                    is Failure<*> -> {
                        adapter.setLoadState(LoadState.ERROR)
                    }
                    else -> {}
                }
            }
        })
        // The first load uses the default filters: all levels and the whole time range up to now.
        viewModel.search(orgId, type, orgType, safeLevel, beginTime, endTime)
    }

    private fun setupToolbar(title: Int) {
        val types = resources.getStringArray(R.array.safe_inspect_types)
        binding.toolbar.title = types[title]
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupDateSelector() {
        binding.dateSelectTv.text = "全部"
        binding.dateSelectLayout.setOnClickListener {
            dateFilter?.dismiss()
            dateFilter = DatePickerDialogFragment()
            dateFilter?.show(supportFragmentManager, "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFragment() {
        val ly = binding.fragment.layoutParams
        // Half of the physical screen height, read from the system resources rather than the
        // activity's own configuration.
        ly.height = Resources.getSystem().displayMetrics.heightPixels / 2
        // A touch that reaches the container itself hides the overlay and is consumed.
        binding.fragmentContainer.setOnTouchListener { v, _ ->
            v.visibility = View.GONE
            true
        }
        // Only orgType 2 gets the project picker, once: a recreated screen gets its own back.
        if(orgType==2 && supportFragmentManager.findFragmentById(R.id.fragment) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment, SelectOrgProjectFragment.newInstance(orgId, true)).commit()
            binding.projectSelectLayout.visibility=View.VISIBLE
        }else{
            binding.projectSelectLayout.visibility=View.GONE
        }
        binding.projectSelectLayout.setOnClickListener {
            // isShown is false while the container is GONE, so each tap toggles the overlay.
            binding.fragmentContainer.visibility = if (binding.fragment.isShown) View.GONE else View.VISIBLE
        }
    }

    private fun setupSafeLevelSelector() {
        val levels = arrayOf("全部", "一般", "严重", "特别严重")
        binding.safeLevelSelectTv.text = levels[0]
        binding.safeLevelSelectLayout.setOnClickListener {
            levelDialog?.dismiss()
            levelDialog = AlertDialog.Builder(this)
                    .setItems(levels) { _, position ->
                        binding.safeLevelSelectTv.text = levels[position]
                        // Picking the level that is already active only updates the label and does
                        // not reload.
                        if (safeLevel != position) {
                            safeLevel = position
                            adapter.clear()
                            viewModel.search(orgId, type, orgType, safeLevel, beginTime, endTime)
                        }
                    }
                    .create()
            levelDialog?.show()
        }
    }

    override fun onItemSelected(orgProject: BasicOrgProjectTable, selected: Boolean) {
        // Deselection events are ignored.
        if (selected) {
            binding.projectSelectTv.text = orgProject.name
            binding.fragmentContainer.visibility = View.GONE
            if (orgId != orgProject.projectId) {
                orgId = orgProject.projectId
                binding.projectSelectTv.text = orgProject.name
                // This local shadows the field but reads the same extra that onCreate stored in
                // it.
                val type = intent.getIntExtra("type", 0)
                // Later searches use the picked project's type, not the orgType from the intent.
                orgType = orgProject.type
                adapter.clear()
                viewModel.search(orgId, type, orgType, safeLevel, beginTime, endTime)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRangeSelected(begin: Date, end: Date) {
        // The begin date is clamped to 00:00:00 and the end date to 23:59:59 of their days in the
        // default time zone. The milliseconds field is not reset, but the division by 1000 below
        // drops it. For example, picking a single day gives a range of 86399 seconds.
        val c = Calendar.getInstance()
        c.time = begin
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        val beginSec = c.timeInMillis
        c.time = end
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        val endSec = c.timeInMillis
        binding.dateSelectTv.text = "${dateFormatter.format(begin)}-${dateFormatter.format(end)}"
        beginTime = beginSec / 1000
        endTime = endSec / 1000
        // Each filter change clears the list before searching, so rows from the old filter are not
        // shown while the new result loads.
        adapter.clear()
        viewModel.search(orgId, type, orgType, safeLevel, beginTime, endTime)
    }

    override fun onClose() {
        binding.fragmentContainer.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back closes the open project picker first, and only leaves the screen when no picker is
        // shown.
        if (binding.fragment.isShown) {
            binding.fragmentContainer.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // The toolbar home arrow calls the superclass method directly, so it leaves the
                // screen even while the picker overlay is open.
                super.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun openInspectPage(safeInspect: SafeInspect) {
        AFTWebViewActivity.start(this, safeInspect.url)
    }

    fun shareToWechat(safeInspect: SafeInspect) {
        // The share only runs when the user confirms the dialog.
        showConfirmDialog(this, R.string.confirm_send_wechat_message, View.OnClickListener {
            WxShareHelper.getInstance(this).shareWebpage(safeInspect.url, safeInspect.project, safeInspect.problem)
        })
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss is used because onDestroy can run after the state is saved, and
        // a plain dismiss would then throw.
        dateFilter?.dismissAllowingStateLoss()
        super.onDestroy()
        levelDialog?.dismiss()
    }
}
