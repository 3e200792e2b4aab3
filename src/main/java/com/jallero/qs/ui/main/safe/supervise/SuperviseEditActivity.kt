/*
 * Runs the edit screen for one supervise record, loading it through the injected view model by the
 * id passed in the intent. Building and selection are chosen in reusable picker windows. The
 * content sections show as a vertical tab list tied to a pager of content fragments. Saving checks
 * both choices, gathers every page's content and passes it with an upload flag to the view model,
 * which reports back through the SuperviseView callbacks set up here. Once location permission is
 * granted, a single location fix supplies the address the view model uses as its file name prefix.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.d.picker.PickerWindow
import com.d.picker.listener.PickerListener
import com.d.picker.model.PickerData
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.data.remote.gson.response.safe.supervise.SuperviseContent
import com.jallero.qs.databinding.SuperviseEditBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.location.LocationObservables
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.util.ext.showToastRes
import com.jallero.qs.widget.ParallaxPageTransformer
import io.reactivex.disposables.Disposable
import q.rorbin.verticaltablayout.VerticalTabLayout
import q.rorbin.verticaltablayout.adapter.SimpleTabAdapter
import q.rorbin.verticaltablayout.widget.ITabView
import q.rorbin.verticaltablayout.widget.TabView
import timber.log.Timber
import javax.inject.Inject

/**
 * Suppresses the lint warning for ignored Rx return values across the class, which covers the
 * permission subscription in onCreate.
 */
@SuppressLint("CheckResult")
class SuperviseEditActivity : BaseActivity() {

    companion object {
        const val EXTRA_ITEM_ID = "SuperviseEditActivity.id"

        /**
         * Passes -1, the same value onCreate falls back to when the extra is absent, so both
         * routes reach loadItem with -1.
         */
        fun start(ctx: Context) {
            startWithId(ctx, -1)
        }

        fun startWithId(ctx: Context, id: Long) {
            val intent = Intent(ctx, SuperviseEditActivity::class.java)
            intent.putExtra(EXTRA_ITEM_ID, id)
            ctx.startActivity(intent)
        }
    }

    /**
     * Asks for a single high-accuracy fix with an address. startLocationUpdates reads the address
     * from the result, so setNeedAddress has to stay on.
     */
    class LocationClientOptionsSetter : LocationObservables.LocationCallback {
        override fun configure(client: AMapLocationClient) {
            val option = AMapLocationClientOption()
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            option.setNeedAddress(true)
            option.setOnceLocation(true)
            client.setLocationOption(option)
        }
    }

    /**
     * Used as the error callback so that a location failure is only logged and is not left as an
     * unhandled Rx error.
     */
    object ThrowableLogger : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Filled by buildComponent().inject in initViews. onCreate reads it right after
     * super.onCreate, so the injection must have run by then.
     */
    @Inject
    lateinit var viewModel: SafeSuperviseModel

    /**
     * The first access inflates the layout and sets it as the content view; that happens in
     * onCreate when the view model is bound.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<SuperviseEditBinding>(this, R.layout.activity_supervise_edit)
    }

    /**
     * Assigned only in setupPages when there is at least one content, which submitForm and
     * onActivityResult rely on.
     */
    lateinit var adapter: ContentPagerAdapter
    /**
     * Each picker is built on first use and then reused, so a later opening shows the same data
     * object.
     */
    private var buildingDialog: PickerWindow? = null
    private var selectionDialog: PickerWindow? = null
    /**
     * Kept so that onDestroy can stop location delivery.
     */
    private var locationDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        setupToolbar()
        observeViewModelEvents()
        binding.buildingRow.setOnClickListener { showBuildingPicker(it) }
        binding.selectionRow.setOnClickListener { showSelectionPicker(it) }
        binding.saveButton.setOnClickListener { submitForm(false) }
        binding.saveUploadButton.setOnClickListener { submitForm(true) }
        val itemId = intent.getLongExtra(EXTRA_ITEM_ID, -1)
        // loadItem runs before setupPages, which then reads the view model's contents and itemId.
        viewModel.loadItem(itemId)
        setupPages()
        // Location starts only if the permission is granted; on refusal fileNamePrefix is never
        // set from here.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { gotPermission ->
                    if (gotPermission) {
                        startLocationUpdates()
                    }
                }
    }

    private fun startLocationUpdates() {
        locationDisposable = LocationObservables.create(this, LocationClientOptionsSetter())
                .subscribe({
                    viewModel.fileNamePrefix = it.address
                }, ThrowableLogger)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The toolbar's up arrow behaves like the back button.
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

    /**
     * The callbacks for a load error, a successful submit and finishPage close the screen, while
     * the other messages only show a toast.
     */
    private fun observeViewModelEvents() {
        viewModel.view = object : SafeSuperviseModel.SuperviseView {
            override fun showLoading() {
                UiUtils.showWaitingDialog(this@SuperviseEditActivity)
            }

            override fun dismissDialog() {
            }

            override fun hideLoading() {
                UiUtils.dismissProgressDialog()
            }

            override fun showLoadError() {
                showToastRes(R.string.failed_saved)
                finish()
            }

            override fun showSaveLocal() {
                showToastRes(R.string.common_saved)
            }

            override fun showSubmitSuccess() {
                showToastRes(R.string.tip_success_upload)
                finish()
            }

            override fun showSubmitError() {
                showToastRes(R.string.tip_failed_upload)
            }

            override fun showNetworkError() {
                showToastRes(R.string.tip_failed_upload_file)
            }

            override fun showMessage(msg: String) {
                showToast(msg)
            }

            override fun finishPage() {
                finish()
            }
        }
    }

    /**
     * The flag is false for the save button and true for save-and-upload. Both ids use -1 to mean
     * nothing chosen, and the building is checked first. Pages whose buildContent returns null are
     * skipped: with three pages and a null middle one, two contents are submitted.
     */
    private fun submitForm(bool: Boolean) {
        if (viewModel.buildingId == -1L) {
            showToastRes(R.string.supervise_tips_select_building)
        } else if (viewModel.selectionId == -1L) {
            showToastRes(R.string.supervise_tips_select_selection)
        } else {
            val contents = ArrayList<SuperviseEditContentFragment.Content>()
            for (i in 0 until adapter.count) {
                val content = adapter.getFragment(i).buildContent()
                if (content != null) {
                    contents.add(content)
                }
            }
            viewModel.submit(bool, contents)
        }
    }

    /**
     * Either listener writes -1 into buildingId when no item is selected, so submitForm will
     * refuse to save.
     */
    private fun showBuildingPicker(v: View) {
        hideKeyboard()
        if (buildingDialog == null) {
            val pickerData = viewModel.buildBuildingPicker()
            pickerData.setTitle(getString(R.string.tip_choose_checkpoint))
            buildingDialog = PickerWindow(this, pickerData)
            buildingDialog?.setListener(object : PickerListener {
                override fun onNextLevel(data: PickerData?) {

                }

                // onSelected closes the window. onConfirm leaves it open and does not treat id 0
                // specially.
                override fun onSelected(data: PickerData?) {
                    val selected = data?.lastSelected
                    viewModel.buildingId = selected?.itemId ?: -1L
                    // Id 0 asks for the name in an input dialog
                    if (viewModel.buildingId == 0L) {
                        UiUtils.showInputDialog(this@SuperviseEditActivity, Consumer<String> {
                            viewModel.buildingName.set(it)
                        })
                    } else {
                        viewModel.buildingName.set(data?.summary)
                    }
                    buildingDialog?.dismiss()
                }

                override fun onConfirm(data: PickerData?) {
                    val selected = data?.lastSelected
                    viewModel.buildingId = selected?.itemId ?: -1L
                    viewModel.buildingName.set(data?.summary)
                }
            })
        }
        buildingDialog?.show(v)
    }

    /**
     * Same flow as the building picker, but it has no id 0 case.
     */
    private fun showSelectionPicker(v: View) {
        hideKeyboard()
        if (selectionDialog == null) {
            val pickerData = viewModel.buildSelectionPicker()
            pickerData.setTitle(getString(R.string.tip_choose_checkpoint))
            selectionDialog = PickerWindow(this, pickerData)
            selectionDialog?.setListener(object : PickerListener {
                override fun onNextLevel(data: PickerData?) {

                }

                override fun onSelected(data: PickerData?) {
                    val selected = data?.lastSelected
                    viewModel.selectionId = selected?.itemId ?: -1L
                    viewModel.selectionName.set(data?.summary)
                    selectionDialog?.dismiss()
                }

                override fun onConfirm(data: PickerData?) {
                    val selected = data?.lastSelected
                    viewModel.selectionId = selected?.itemId ?: -1L
                    viewModel.selectionName.set(data?.summary)
                }
            })
        }
        selectionDialog?.show(v)
    }

    /**
     * With null or empty contents the section is hidden and the method returns before the tab
     * listener and adapter are set.
     */
    private fun setupPages() {
        val contents = viewModel.getSuperviseContents()
        if (contents == null || contents.isEmpty()) {
            binding.contentLayout.setVisibility(View.GONE)
            return
        }

        binding.tabLayout.setTabAdapter(ContentTabAdapter(contents))
        // Picking a tab moves the pager, so tab positions and page positions must line up.
        binding.tabLayout.addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabView?, position: Int) {}

            override fun onTabSelected(tab: TabView?, position: Int) {
                binding.viewPager.setCurrentItem(position)
            }
        })
        binding.viewPager.setEnableFlip(false)
        binding.viewPager.setPageTransformer(false, ParallaxPageTransformer())
        adapter = ContentPagerAdapter(contents, viewModel.itemId, supportFragmentManager)
        binding.viewPager.adapter = adapter
        // Keeping every page alive means submitForm can call buildContent on each fragment and
        // page state is not dropped.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The keyboard is hidden on every scroll callback so it does not stay over the next
            // page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                hideKeyboard()
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun hideKeyboard() {
        UiUtils.hideKeyboard(this)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    /**
     * Page index = request code minus base. For example, 902 goes to page 2 and 601 to page 1.
     * Codes from 600 to 899 use the 600 base.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes carry the page index on top of a base offset
        if (requestCode >= 900) {
            val index = requestCode - 900
            adapter.getFragment(index).onActivityResult(requestCode, resultCode, data)
        } else {
            val index = requestCode - 600
            adapter.getFragment(index).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Releases the view model and stops location delivery before the base class tears down.
     */
    override fun onDestroy() {
        viewModel.release()
        locationDisposable?.dispose()
        super.onDestroy()
    }


    /**
     * The tab count comes from the same list as the pager, so each tab title is that page's
     * content name.
     */
    class ContentTabAdapter(private val contents: List<SuperviseContent>) : SimpleTabAdapter() {
        override fun getCount(): Int {
            return contents.size
        }

        override fun getTitle(position: Int): ITabView.TabTitle {
            return ITabView.TabTitle.Builder().setContent(contents[position].name).build()
        }
    }

    /**
     * Builds one fragment per content up front, passing each one its position in the list.
     */
    class ContentPagerAdapter(contents: List<SuperviseContent>, itemId: Long, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        private val fragments: ArrayList<SuperviseEditContentFragment> = ArrayList()

        init {
            var index = 0
            contents.forEach {
                fragments.add(SuperviseEditContentFragment.newInstance(it, itemId, index++))
            }
        }

        override fun getItem(position: Int): Fragment {
            return getFragment(position)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * The fragment manager may restore a saved fragment instead of calling getItem. Storing
         * what it returns makes getFragment give back the fragment that is actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as SuperviseEditContentFragment
            fragments[position] = fragment
            return fragment
        }

        fun getFragment(position: Int): SuperviseEditContentFragment {
            return fragments[position]
        }

    }
}
