/*
 * Runs the edit screen for a supervise record. It loads the record by id through the injected
 * SuperviseEditViewModel, lets the user pick a building, a selection and a deadline, and shows one
 * SuperviseFragment per content entry in a pager driven by vertical tabs. The view model holds
 * every chosen value and uses -1 for "not chosen"; picker callbacks write into it and submit reads
 * from it. Save and upload both go through submit, and the view model answers through the callback
 * set in observeViewModel, where success closes the screen. Activity results are routed to the
 * fragment whose index is encoded in the request code.
 */
package com.jallero.qs.safe.activities

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.a.r
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.common.activities.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.databinding.ActivitySuperviseEditBinding
import com.jallero.qs.util.DateUtils
import com.jallero.qs.gson.response.safe.supervise.SuperviseContent
import com.jallero.qs.safe.fragment.SuperviseFragment
import com.jallero.qs.safe.model.SuperviseEditViewModel
import com.jallero.qs.widget.DateTimePickerDialog
import com.jallero.qs.widget.ParallaxPageTransformer
import q.rorbin.verticaltablayout.VerticalTabLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SuperviseEditActivity : BaseActivity() {

    /**
     * Read at binding setup in onCreate, so it must already be injected by the time super.onCreate
     * returns.
     */
    @Inject
    lateinit var viewModel: SuperviseEditViewModel

    /**
     * Assigned only when the view model has non-empty contents, so code that reads it without the
     * isInitialized check depends on tabs having been built.
     */
    lateinit var adapter: FragmentAdapter

    /**
     * The three pickers are built on first use and then reused, so their trees, title and
     * listeners are set up only once per activity.
     */
    private var buildingPicker: com.d.picker.PickerWindow? = null
    private var selectionPicker: com.d.picker.PickerWindow? = null
    private var datePicker: DateTimePickerDialog? = null

    /**
     * Lazy, so the layout is inflated and set as content on first access, which happens in
     * onCreate right after super.onCreate.
     */
    private val binding: ActivitySuperviseEditBinding by lazy {
        DataBindingUtil.setContentView<ActivitySuperviseEditBinding>(this, R.layout.activity_supervise_edit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        initToolbar()
        observeViewModel()
        binding.selectBuilding.setOnClickListener { showBuildingPicker(it) }
        binding.selectSelection.setOnClickListener { showSelectionPicker(it) }
        binding.selectDeadline.setOnClickListener { showDatePicker() }
        binding.save.setOnClickListener { submit(false) }
        binding.upload.setOnClickListener { submit(true) }

        // Without the extra the id is -1, the same value start(context) passes.
        val id = intent.getLongExtra(ID, -1)
        viewModel.loadSupervise(id)

        // Runs after loadSupervise because it reads viewModel.contents; if those are still null or
        // empty here, the content area is hidden.
        setupTabs()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.a(true)
    }

    /**
     * The toolbar home button behaves as a plain back press.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeViewModel() {
        viewModel.setCallback(object : SuperviseEditViewModel.Callback {

            // Nothing to do when the view model reports it is ready.
            override fun onReady() {
            }

            override fun showLoading() {
                UiUtils.showWaitingDialog(this@SuperviseEditActivity)
            }

            override fun hideLoading() {
                UiUtils.dismissProgressDialog()
            }

            // Saving and uploading both end the screen on success.
            override fun onSaveSuccess() {
                UiUtils.showToast(this@SuperviseEditActivity, R.string.common_saved)
                finish()
            }

            // A successful save closes the screen, while a failed save keeps it open.
            override fun onSaveFailed() {
                UiUtils.showToast(this@SuperviseEditActivity, R.string.failed_saved)
            }

            override fun onUploadFileFailed() {
                UiUtils.showToast(this@SuperviseEditActivity, R.string.tip_failed_upload_file)
            }

            override fun onUploadSuccess() {
                UiUtils.showToast(this@SuperviseEditActivity, R.string.tip_success_upload)
                finish()
            }

            override fun onUploadFailed() {
                UiUtils.showToast(this@SuperviseEditActivity, R.string.tip_failed_upload)
            }

            override fun showMessage(tip: String) {
                UiUtils.showToast(this@SuperviseEditActivity, tip)
            }

            override fun onFinish() {
                finish()
            }
        })
    }

    /**
     * Save passes false and upload passes true; the rest of the path is the same.
     */
    private fun submit(publicity: Boolean) {
        // Checks run in this order and stop at the first unchosen value, so at most one hint toast
        // shows per tap.
        when {
            viewModel.buildingId == -1L -> UiUtils.showToast(this, R.string.supervise_tips_select_building)
            viewModel.selectionId == -1L -> UiUtils.showToast(this, R.string.supervise_tips_select_selection)
            viewModel.deadline == -1L -> UiUtils.showToast(this, R.string.supervise_tips_select_deadline)
            else -> {
                // If tabs were never built the loop runs zero times and an empty list is saved;
                // fragments that return no check item are skipped.
                val checkItems = arrayListOf<SuperviseFragment.CheckItem>()
                (0 until if (this::adapter.isInitialized) adapter.count else 0).forEach {
                    val fragment = adapter.getFragment(it)
                    fragment.getCheckItem()?.run {
                        checkItems.add(this)
                    }
                }
                viewModel.save(publicity, checkItems)
            }
        }
    }

    private fun showBuildingPicker(view: View) {
        hideKeyboard()
        if (buildingPicker == null) {
            val tree = viewModel.buildingTree
            tree.a(getString(R.string.tip_choose_checkpoint))
            buildingPicker = com.d.picker.PickerWindow(this, tree).apply {
                setListener(object : com.d.picker.listener.PickerListener {
                    // Picking an item writes its id and name into the view model and closes the
                    // window, while onConfirm below writes the same values without dismissing.
                    override fun onSelected(item: com.d.picker.model.PickerData?) {
                        val building = item?.b()
                        // A missing item or id leaves the building as unchosen, so submit will ask
                        // for it again.
                        viewModel.buildingId = building?.b() ?: -1L
                        // Building id 0 asks for the name instead of taking the node's
                        if (viewModel.buildingId == 0L) {
                            // The id stays 0 and the typed text becomes the name when the dialog
                            // returns.
                            UiUtils.showInputDialog(this@SuperviseEditActivity, object : Consumer<String> {
                                override fun accept(result: String?) {
                                    viewModel.buildingName.set(result)
                                }
                            })
                        } else {
                            viewModel.buildingName.set(item?.a())
                        }
                        buildingPicker?.dismiss()
                    }

                    override fun onConfirm(item: com.d.picker.model.PickerData?) {
                        val building = item?.b()
                        viewModel.buildingId = building?.b() ?: -1L
                        viewModel.buildingName.set(item?.a())
                    }
                })
            }
        }
        buildingPicker?.a(view)
    }

    private fun showSelectionPicker(view: View) {
        hideKeyboard()
        if (selectionPicker == null) {
            val tree = viewModel.selectionTree
            tree.a(getString(R.string.tip_choose_checkpoint))
            selectionPicker = com.d.picker.PickerWindow(this, tree).apply {
                setListener(object : com.d.picker.listener.PickerListener {
                    // Same flow as the building picker but without the free-text case.
                    override fun onSelected(item: com.d.picker.model.PickerData?) {
                        val selection = item?.b()
                        viewModel.selectionId = selection?.b() ?: -1L
                        viewModel.selectionName.set(item?.a())
                        selectionPicker?.dismiss()
                    }

                    override fun onConfirm(item: com.d.picker.model.PickerData?) {
                        val selection = item?.b()
                        viewModel.selectionId = selection?.b() ?: -1L
                        viewModel.selectionName.set(item?.a())
                    }
                })
            }
        }
        selectionPicker?.a(view)
    }

    private fun showDatePicker() {
        hideKeyboard()
        // The dialog range runs from now to one year later, both formatted with the same pattern
        // the dialog receives.
        if (datePicker == null) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA)
            val today = Date()
            val calendar = Calendar.getInstance()
            calendar.time = today
            val start = dateFormat.format(calendar.time)
            calendar.add(Calendar.YEAR, 1)
            val yearOfNext = dateFormat.format(calendar.time)
            datePicker = DateTimePickerDialog(this, "请选择日期",
                    object : DateTimePickerDialog.OnDateSelectedListener {
                        override fun onDateSelected(selectedTime: String?, num: Int) {
                            // Only result type 0 is handled; any other value is ignored.
                            when (num) {
                                0 -> {
                                    try {
                                        // Keeps the date part before the first space and drops the
                                        // picked time, trailing empty pieces having been removed
                                        // by dropLastWhile.
                                        val timeString = selectedTime!!.split(" ").dropLastWhile { it.isEmpty() }
                                        // The deadline is pinned to the last second of the chosen
                                        // day, so a value picked at any hour yields that day
                                        // followed by 23:59:59.
                                        val time = DateUtils.parseDateTime("${timeString[0]} 23:59:59")
                                        viewModel.deadline = time
                                        viewModel.deadlineText.set("${timeString[0]} 23:59:59")
                                    } catch (e: ParseException) {
                                        // A parse failure marks the deadline unchosen, so submit
                                        // blocks, but deadlineText keeps whatever it showed
                                        // before.
                                        viewModel.deadline = -1L
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }, start, yearOfNext).apply {
                setSecondLabel(false)
                setThirdLabel(false)
                setCancelTextColor(true)
                setSubmitTextColor(true)
            }
        }
        datePicker?.show("", 0)
    }

    private fun setupTabs() {
        val contents = viewModel.contents
        if (contents != null) {
            if (contents.isNotEmpty()) {
                binding.tabLayout.setTabAdapter(TabAdapter(contents))
                // Only the second callback acts: it moves the pager to the tab's position.
                binding.tabLayout.a(object : VerticalTabLayout.b_2 {
                    override fun a(tab: q.rorbin.verticaltablayout.c.d_2?, position: Int) {}

                    override fun b(tab: q.rorbin.verticaltablayout.c.d_2?, position: Int) {
                        binding.viewPager.currentItem = position
                    }
                })

                binding.viewPager.setEnableFlip(false)
                binding.viewPager.setPageTransformer(false, ParallaxPageTransformer())
                // Fragments get the record id and their index, the index being the one later
                // decoded from request codes.
                adapter = FragmentAdapter(contents, viewModel.superviseId, supportFragmentManager)
                binding.viewPager.adapter = adapter
                // Keeping every page alive means no fragment is torn down while the user switches
                // tabs, so each can still supply its check item at submit.
                binding.viewPager.offscreenPageLimit = adapter.count
                binding.viewPager.a(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}

                    // Any scroll of the pager hides the soft keyboard.
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        hideKeyboard()
                    }
                })
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    private fun hideKeyboard() {
        UiUtils.hideKeyboard(this)
    }

    override fun injectDependencies() {
        activityComponent().inject(this)
    }

    // Request codes carry the fragment's index, offset by 900 or 600
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode >= 900 -> adapter.getFragment(requestCode - 900).onActivityResult(requestCode, resultCode, data)
            else -> adapter.getFragment(requestCode - 600).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * One tab per content entry, titled with that entry's name.
     */
    class TabAdapter(private val contents: List<SuperviseContent>) : q.rorbin.verticaltablayout.a.a_2() {
        override fun a(): Int = contents.size

        override fun a(position: Int): q.rorbin.verticaltablayout.c.a_2.c_2 {
            return q.rorbin.verticaltablayout.c.a_2.c_2.a_3().a(contents[position].name).a()
        }
    }

    /**
     * Creates every fragment up front and hands out the same instances, so the pager and submit
     * work on the same objects.
     */
    class FragmentAdapter(contents: List<SuperviseContent>, supervise: Long, fm: FragmentManager) : r(fm) {
        private val fragments = ArrayList<SuperviseFragment>()

        init {
            contents.withIndex().forEach {
                fragments.add(SuperviseFragment.newInstance(it.value, supervise, it.index))
            }
        }

        override fun getItem(position: Int): Fragment = getFragment(position)

        fun getFragment(position: Int): SuperviseFragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }

    companion object {
        /**
         * Intent extra key for the record id read in onCreate.
         */
        private const val ID = "SuperviseEditActivity.id"
        fun start(context: Context) = start(context, -1)
        fun start(context: Context, id: Long) {
            val intent = Intent(context, SuperviseEditActivity::class.java).apply {
                putExtra(ID, id)
            }
            context.startActivity(intent)
        }
    }
}
