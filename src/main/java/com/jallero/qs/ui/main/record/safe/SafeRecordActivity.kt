/*
 * Shows a paged list of safety records and lets the user narrow it by level, creator and
 * responsible person in a side drawer, by a date range and by a stage picked from a dialog,
 * passing every choice to SafeListViewModel. refreshState replaces the whole list, while
 * recordsState appends later pages and drives the adapter's load-more footer. Drawer choices are
 * held in pending fields and reach the view model only when OK is pressed; cancel restores the
 * last committed values. onCreate wires the views and observers, loads the filter options and then
 * requests the first refresh.
 */
package com.jallero.qs.ui.main.record.safe

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import com.jallero.qs.R
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.data.Success
import com.jallero.qs.data.remote.gson.response.record.SafeListFilter
import com.jallero.qs.databinding.ActivitySafeRecordBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.LoadState
import com.jallero.qs.ui.browser.AFTWebViewActivity
import com.jallero.qs.ui.main.record.DatePickerDialogFragment
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.gone
import com.jallero.qs.util.ext.hide
import com.jallero.qs.util.ext.lazyBinding
import com.jallero.qs.util.ext.setVisible
import com.jallero.qs.util.ext.show
import com.jallero.qs.widget.SpacingItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SafeRecordActivity : BaseActivity(), DatePickerDialogFragment.Callback {
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SafeRecordActivity::class.java))
        }
    }

    private val binding by lazyBinding<ActivitySafeRecordBinding>(R.layout.activity_safe_record)
    private val adapter by lazy { RecordAdapter() }
    private val dateFormatter by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }

    /**
     * It must be assigned before onCreate observes its states; the only assignment shown is the
     * injection in initViews.
     */
    lateinit var viewModel: SafeListViewModel
    private var datePicker: DatePickerDialogFragment? = null
    private var stageDialog: AlertDialog? = null
    /**
     * levelIndex is the level tab currently highlighted in the drawer, and lastLevelIndex is the
     * level last committed with OK. Both use 0 for all and 1 to 4 for the tabs.
     */
    private var levelIndex = 0
    private var lastLevelIndex = 0
    /**
     * The creator and response indices are adapter positions, where 0 is the all entry. The
     * pending copies follow drawer clicks, and the plain copies hold the committed choice.
     */
    private var creatorIndex = 0
    private var pendingCreatorIndex = 0
    private var responseIndex = 0
    private var pendingResponseIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safe_record)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupFilterViews()
        setupRecycler()
        // Every non-null state first dismisses the progress dialog, so a Loading state closes any
        // open dialog and shows a fresh one. Success replaces the list and scrolls to the top.
        // Failure leaves the list empty.
        viewModel.refreshState.observe(this, Observer {
            it ?: return@Observer
            UiUtils.dismissProgressDialog()
            when (it) {
                is Success -> {
                    adapter.clear()
                    adapter.addAll(it.value)
                    binding.recyclerView.scrollToPosition(0)
                }
                is Failure -> {
                    adapter.clear()
                }
                is Loading -> {
                    UiUtils.showWaitingDialog(this)
                }
                else -> {
                }
            }
        })
        // Page results only append. An empty page marks the footer NO_MORE, so it stops offering
        // more pages, and any other state resets the footer.
        viewModel.recordsState.observe(this, Observer {
            it ?: return@Observer
            when (it) {
                is Success -> {
                    if (it.value.isEmpty()) {
                        adapter.setLoadState(LoadState.NO_MORE)
                    } else {
                        adapter.setLoadState(LoadState.NONE)
                        adapter.addAll(it.value, false)
                    }
                }
                is Failure -> {
                    adapter.setLoadState(LoadState.ERROR)
                }
                is Loading -> {
                    adapter.setLoadState(LoadState.LOADING)
                }
                else -> {
                    adapter.setLoadState(LoadState.NONE)
                }
            }
        })
        setupFilters()
        viewModel.refresh()
    }

    private fun setupFilters() {
        updateLevelTabs(0)
        // Tab clicks only move the highlight and levelIndex; nothing reaches the view model until
        // OK.
        binding.drawerContent?.let {
            it.levelAll?.setOnClickListener {
                levelIndex = 0
                updateLevelTabs(0)
            }
            it.levelNormal?.setOnClickListener { updateLevelTabs(1).also { levelIndex = 1 } }
            it.levelRed?.setOnClickListener { updateLevelTabs(2).also { levelIndex = 2 } }
            it.levelSpecial?.setOnClickListener { updateLevelTabs(3).also { levelIndex = 3 } }
            it.levelSerious?.setOnClickListener { updateLevelTabs(4).also { levelIndex = 4 } }
        }
        // Filled with creators on success (see below); its clicks change only the pending creator
        // index and the highlighted row.
        val correctAdapter = PersonAdapter().apply {
            onPersonClick = { position ->
                pendingCreatorIndex = position
                setSelectedIndex(position)
            }
        }
        val createAdapter = PersonAdapter().apply {
            onPersonClick = { position ->
                pendingResponseIndex = position
                setSelectedIndex(position)
            }
        }
        binding.drawerContent?.let {
            it.correctPersonRecyclerView?.adapter = correctAdapter
            it.createPersonRecyclerView?.adapter = createAdapter
        }

        // Each state shows exactly one of content, progress and error in the drawer. On success,
        // both person lists are refilled from the loaded filter.
        ResultObserver(viewModel.filterState, this).apply {
            loading {
                binding.drawerContent?.apply {
                    contentView?.gone()
                    progressBar?.show()
                    errorView?.gone()
                }
            }
            success {
                binding.drawerContent?.apply {
                    contentView?.show()
                    progressBar?.gone()
                    errorView?.gone()
                }
                correctAdapter.addAll(it.creators, true)
                createAdapter.addAll(it.responsibilityPeoples, true)
            }
            error {
                binding.drawerContent?.apply {
                    contentView?.gone()
                    progressBar?.gone()
                    errorView?.show()
                }
            }
        }.observe()

        binding.drawerContent?.let {
            // Discards uncommitted changes by copying the committed indices back into the pending
            // ones and the highlights.
            it.drawerCancel?.setOnClickListener {
                levelIndex = lastLevelIndex
                updateLevelTabs(levelIndex)
                pendingCreatorIndex = creatorIndex
                pendingResponseIndex = responseIndex
                correctAdapter.setSelectedIndex(creatorIndex)
                createAdapter.setSelectedIndex(responseIndex)
                binding.drawerLayout.closeDrawers()
            }
            // The change flags are computed before the committed fields are overwritten, so a
            // second OK with nothing new makes no setFilter call. For example, if creatorIndex is
            // 0 and pendingCreatorIndex is 3, pc is true and the creator is read from item 2 of
            // getItems.
            it.drawerOk?.setOnClickListener {
                val levelChange = lastLevelIndex != levelIndex
                lastLevelIndex = levelIndex
                val pc = pendingCreatorIndex != creatorIndex
                creatorIndex = pendingCreatorIndex
                val pr = pendingResponseIndex != responseIndex
                responseIndex = pendingResponseIndex
                binding.drawerLayout.closeDrawers()
                if (lastLevelIndex != 0) {
                }
                if (levelChange || pr || pc) {
                    val creatorId: Long
                    val creatorName: String?
                    // list position 0 is the "all" entry, so people start at index 1
                    if (creatorIndex > 0) {
                        // If the list has fewer items than the index needs, getOrNull yields null.
                        // The id then becomes 0, which is the same id the all branch sends.
                        val creature =
                            correctAdapter.getItems().getOrNull(creatorIndex - 1) as SafeListFilter.Person?
                        creatorId = creature?.id ?: 0
                        creatorName = creature?.realName
                    } else {
                        creatorId = 0
                        creatorName = null
                    }
                    val responseId: Long
                    val responseName: String?
                    if (responseIndex > 0) {
                        val responsibility =
                            createAdapter.getItems().getOrNull(responseIndex - 1) as SafeListFilter.Person?
                        responseId = responsibility?.id ?: 0
                        responseName = responsibility?.realName
                    } else {
                        responseId = 0
                        responseName = null
                    }
                    // The level goes to the view model as the raw tab index, together with the
                    // person ids, where 0 means no person filter.
                    viewModel.setFilter(lastLevelIndex, creatorId, responseId)
                    renderFilterLabels(lastLevelIndex, creatorName, responseName)
                }
            }
            it.stateRetryButton?.setOnClickListener { viewModel.loadFilter() }
        }
        viewModel.loadFilter()
    }

    private fun renderFilterLabels(level: Int, creatorName: String?, responseName: String?) {
        // With no active filter, the whole label row is hidden. Otherwise each label shows only
        // when its part is set, although all three texts are still written.
        if (level == 0 && creatorName.isNullOrEmpty() && responseName.isNullOrEmpty()) {
            binding.safeLevelLayout.hide()
            binding.creatorLayout.gone()
            binding.responseLayout.gone()
        } else {
            binding.safeLevelLayout.setVisible(level != 0)
            // Indexed directly by the tab index, so the level must stay in 0..4. For example,
            // level 3 shows the fourth entry.
            val levelNames = arrayOf("全部", "一般", "严重", "特别严重", "红线问题")
            binding.safeLevelText.text = "严重程度:" + levelNames[level]
            binding.creatorLayout.setVisible(!creatorName.isNullOrEmpty())
            binding.creatorText.text = "发起人:$creatorName"
            binding.responseLayout.setVisible(!responseName.isNullOrEmpty())
            binding.responseText.text = "整改人:$responseName"
        }
    }

    /**
     * Updates the highlight only. Callers must set levelIndex themselves.
     */
    private fun updateLevelTabs(levelIndex: Int) {
        binding.drawerContent?.let {
            it.levelAll?.isSelected = levelIndex == 0
            it.levelNormal?.isSelected = levelIndex == 1
            it.levelRed?.isSelected = levelIndex == 2
            it.levelSpecial?.isSelected = levelIndex == 3
            it.levelSerious?.isSelected = levelIndex == 4
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow acts as back, and the result from super is still returned.
        if (item?.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun setupFilterViews() {
        binding.filterLayout.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.END)
        }
        // Any earlier picker is dismissed first, so only one is shown. The chosen range comes back
        // through onRangeSelected.
        binding.dateSelectLayout.setOnClickListener {
            datePicker?.dismiss()
            datePicker = DatePickerDialogFragment()
            datePicker?.show(supportFragmentManager, "")
        }
        val stages = resources.getStringArray(R.array.safe_record_stage)
        binding.stageSelectLayout.setOnClickListener {
            stageDialog?.dismiss()
            // The tapped position goes to setPersonId, and the label shows the same array entry.
            stageDialog = AlertDialog.Builder(this)
                .setItems(stages) { d, i ->
                    binding.stageTv.text = stages.getOrNull(i)
                    viewModel.setPersonId(i)
                }.create()
            stageDialog?.show()
        }
        // Shows the first stage at start without telling the view model.
        binding.stageTv.text = stages.getOrNull(0)
    }

    private fun setupRecycler() {
        // Sets the adapter and adds spacing between items.
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.adapter = adapter
            val space = resources.getDimensionPixelOffset(R.dimen.spacing_4dp)
            it.addItemDecoration(SpacingItemDecoration(space))
        }
        // Tapping a record opens its detail URL in the web view.
        adapter.onRecordClick = {
            AFTWebViewActivity.start(this, it.detailUrl)
        }
        // The next page arrives through recordsState, which updates the footer.
        adapter.loadMoreCallback = {
            viewModel.loadMore()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRangeSelected(begin: Date, end: Date) {
        // Start of the first day in local time. The millisecond field is left as it was, but the
        // later division by 1000 drops it.
        val from = Calendar.getInstance().also {
            it.time = begin
            it[Calendar.HOUR_OF_DAY] = 0
            it[Calendar.MINUTE] = 0
            it[Calendar.SECOND] = 0
        }

        // End of the last day. If begin and end fall on the same day, from and to are 86399
        // seconds apart, barring a clock change.
        val to = Calendar.getInstance().also {
            it.time = end
            it[Calendar.HOUR_OF_DAY] = 23
            it[Calendar.MINUTE] = 59
            it[Calendar.SECOND] = 59
        }
        // The view model takes both bounds in whole seconds.
        viewModel.setDateRange(from.timeInMillis / 1000, to.timeInMillis / 1000)
        // The label formats the raw dates as yyyy/MM/dd-yyyy/MM/dd.
        findViewById<TextView>(R.id.date_tv).text =
                dateFormatter.format(begin) + "-" + dateFormatter.format(end)
    }

    /**
     * Runs the component injection, which is what assigns viewModel.
     */
    override fun initViews() {
        buildComponent().inject(this)
    }
}
