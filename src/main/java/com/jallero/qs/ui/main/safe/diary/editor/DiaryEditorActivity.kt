/*
 * Runs a diary editor screen that loads a diary by id into an injected presenter. It lists the
 * diary's content items and, when the presenter supplies records, also shows a tab-driven pager of
 * record fragments. Content items are added and edited in a separate activity, and the results
 * come back through onActivityResult: request code 1 adds an item, 2 edits the item at a position,
 * and any other code goes to a pager fragment. Saving gathers built content from every pager
 * fragment and hands it to the presenter with an upload flag. The presenter reports back through
 * view callbacks that show toasts or progress and close the screen.
 */
package com.jallero.qs.ui.main.safe.diary.editor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityDiaryEditorBinding
import com.jallero.qs.databinding.ItemDiaryEditContentBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.ui.main.safe.diary.contenteditor.DiaryContentEditorActivity
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditJishiFragment
import com.jallero.qs.util.UiUtils
import com.jallero.qs.location.LocationObservables
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.widget.DividerItemDecoration
import com.jallero.qs.widget.ParallaxPageTransformer
import io.reactivex.disposables.Disposable
import q.rorbin.verticaltablayout.VerticalTabLayout
import q.rorbin.verticaltablayout.adapter.SimpleTabAdapter
import q.rorbin.verticaltablayout.widget.ITabView
import q.rorbin.verticaltablayout.widget.TabView
import timber.log.Timber

class DiaryEditorActivity : BaseActivity() {

    /**
     * The first access inflates and sets the content view. onCreate touches it first, so the
     * layout exists before any view on it is read.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityDiaryEditorBinding>(this,
                R.layout.activity_diary_editor)
    }

    /**
     * This is filled only by the injection in initViews. Because it is lateinit, any read before
     * that injection throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SafeDiaryEditorPresenter

    /**
     * Holds the location subscription so that onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * The view callbacks are attached before loadDiary so the presenter has a target for its
     * results. setupTabs runs after loadDiary, so it reads getDiaryContents only once the load has
     * been requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        bindViewModel()
        setupToolbar()
        // Falls back to -1 when the screen was opened through start() without an id. That value is
        // passed to loadDiary unchanged.
        val diaryId = intent.getLongExtra("DiaryEditorActivity.id", -1)
        viewModel.loadDiary(diaryId)

        setupRecycler()

        setupTabs()
        binding.addContentButton.setOnClickListener {
            val intent = Intent(this, DiaryContentEditorActivity::class.java)
            // Request code 1 tells onActivityResult to append the returned content as a new item.
            startActivityForResult(intent, 1)
        }
        binding.saveButton.setOnClickListener {
            saveDiary(false)
        }

        binding.saveUploadButton.setOnClickListener {
            saveDiary(true)
        }

        // The location is fetched only when fine location is granted. On denial, saveDir is left
        // as the presenter has it.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        fetchLocation()
                    }
                }
    }

    private fun fetchLocation() {

        // The client is set up for a single high-accuracy fix that includes an address. Only the
        // address is stored in saveDir, and errors are just logged.
        disposable = LocationObservables.create(this, object : LocationObservables.LocationCallback {
            override fun configure(client: AMapLocationClient) {
                val option = AMapLocationClientOption()
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                option.setNeedAddress(true)
                option.setOnceLocation(true)
                client.setLocationOption(option)
            }
        })
                .subscribe({ aMapLocation ->
                    viewModel.saveDir = aMapLocation.address
                }, { Timber.e(it) })
    }


    /**
     * Only RESULT_OK results are handled. Code 1 appends an item, and code 2 replaces the item at
     * the position that the edit launch stored. A code of 900 or more selects fragment code-900
     * (902 gives fragment 2); lower codes select fragment code-600 (601 gives fragment 1). The
     * original requestCode is forwarded unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val content = data?.getParcelableExtra<DiaryContentParcel>(
                            "DiaryContentEditorActivity.content")
                    viewModel.addItem(content)
                }
                2 -> {
                    // This is null when data is null and -1 when the extra is missing. Either
                    // value goes to updateItem as is.
                    val position = data?.getIntExtra("DiaryContentEditorActivity.position", -1)
                    val content = data?.getParcelableExtra<DiaryContentParcel>(
                            "DiaryContentEditorActivity.content")
                    viewModel.updateItem(position, content)
                }
                else -> {
                    if (requestCode >= 900){
                        val index = requestCode-900
                        adapter.getFragment(index).onActivityResult(requestCode, resultCode, data)
                    }else{
                        val index = requestCode - 600
                        adapter.getFragment(index).onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    private fun bindViewModel() {
        // onDataEmpty, onSubmitSuccess and onNotFound close the activity. The other callbacks only
        // show progress or a toast and keep the screen open.
        viewModel.view = (object : SafeDiaryEditorPresenter.SafeDiaryEditorView {
            override fun showLoading() {
                UiUtils.showWaitingDialog(this@DiaryEditorActivity)
            }

            override fun hideLoading() {
                UiUtils.dismissProgressDialog()
            }

            override fun onDraftSaved() {
                showToast(this@DiaryEditorActivity, "保存成功")
            }

            override fun onDataEmpty() {
                showToast(this@DiaryEditorActivity, "保存失败")
                finish()
            }

            override fun onUploadFileFailed() {
                showToast(this@DiaryEditorActivity, "上传文件失败")
            }

            override fun onSubmitSuccess() {
                showToast(this@DiaryEditorActivity, "上传成功")
                finish()
            }

            override fun onSubmitError() {
                showToast(this@DiaryEditorActivity, "上传失败")
            }

            override fun showMessage(message: String) {
                showToast(this@DiaryEditorActivity, message)
            }

            override fun onNotFound() {
                finish()
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupRecycler() {
        val divider = DividerItemDecoration(BindingViewHolder::class.java,
                resources.getDimensionPixelOffset(R.dimen.divider), 0, 0, ContextCompat.getColor(
                this, R.color.divider))
        binding.recyclerView.addItemDecoration(divider)
        // An edit click sends both the item and its index with request code 2, so the result can
        // be matched back to the same slot.
        binding.recyclerView.adapter = DiaryEditAdapter(viewModel.items) { item ->
            val intent = Intent(this, DiaryContentEditorActivity::class.java)
            // The index is looked up when the item is clicked, not when it was bound. Items
            // deleted since binding therefore do not shift it.
            intent.putExtra("DiaryContentEditorActivity.position", viewModel.items.indexOf(item))
            intent.putExtra("DiaryContentEditorActivity.content", item)
            startActivityForResult(intent, 2)
        }

    }


    lateinit var adapter: DiaryJishiPagerAdapter

    private fun setupTabs() {
        val list = viewModel.getDiaryContents()
        // The tab section appears only when the presenter returns a non-empty record list.
        // Otherwise the whole section is hidden.
        if (list != null && list.isNotEmpty()) {
            binding.tabLayout.setTabAdapter(DiaryTabAdapter(list))
            binding.tabLayout.addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener {
                // Selecting or reselecting a tab moves the pager to that tab's page.
                override fun onTabReselected(tab: TabView?, position: Int) {
                    binding.viewPager.currentItem = position
                }

                override fun onTabSelected(tab: TabView?, position: Int) {
                    binding.viewPager.currentItem = position
                }
            })
            binding.viewPager.setEnableFlip(false)
            binding.viewPager.setPageTransformer(false, ParallaxPageTransformer())
            val longExtra = viewModel.diaryId
            adapter = DiaryJishiPagerAdapter(list, longExtra, supportFragmentManager)
            binding.viewPager.adapter = adapter
            // Setting the limit to the page count keeps every page's fragment alive. No page is
            // torn down when the user swipes away from it.
            binding.viewPager.offscreenPageLimit = adapter.count
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                    // Fires on every scroll step, so the keyboard closes as soon as a page starts
                    // to move.
                    UiUtils.hideKeyboard(this@DiaryEditorActivity)
                }

                override fun onPageSelected(position: Int) {

                }
            })
        } else {
            binding.jishiLayout.visibility = View.GONE
        }
    }

    /**
     * At least one content item is required. With none, a toast is shown and nothing is submitted.
     */
    private fun saveDiary(upload: Boolean) {

        if (viewModel.items.isEmpty()) {
            showToast(this, "请添加一条施工内容")
            return
        }

        // Fragments whose buildContent returns null are skipped. For example, three pages with one
        // null result give a list of two.
        val list = ArrayList<DiaryEditJishiFragment.Content>()
        val pager = binding.viewPager.adapter as DiaryJishiPagerAdapter
        pager.fragments.forEach {
            val content = it.buildContent()
            if (content != null) {
                list.add(content)
            }
        }
        viewModel.submit(upload, list)
    }

    /**
     * Disposes the location subscription first, then lets the presenter release its own resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        viewModel.onDestroy()
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, DiaryEditorActivity::class.java))
        }

        fun startWithId(context: Context, diaryId: Long) {
            val intent = Intent(context, DiaryEditorActivity::class.java).apply {
                // Uses the same key that onCreate reads the diary id from.
                putExtra("DiaryEditorActivity.id", diaryId)
            }
            context.startActivity(intent)
        }
    }

    class DiaryTabAdapter(private val contents: List<JishiParcel>) : SimpleTabAdapter() {

        override fun getCount(): Int {
            return contents.size
        }

        /**
         * Tab titles are numbered from 1, so position 0 shows suffix 1.
         */
        override fun getTitle(position: Int): ITabView.TabTitle {
            return ITabView.TabTitle.Builder()
                    .setContent("主要记事 ${position + 1}").build()
        }
    }

    /**
     * Builds one fragment per record at construction, each created with its index. That keeps
     * fragments[i] aligned with tab i and with the request-code offsets.
     */
    class DiaryJishiPagerAdapter(contents: List<JishiParcel>, diaryId: Long, fm: FragmentManager) :
            FragmentStatePagerAdapter(fm) {

        val fragments: ArrayList<DiaryEditJishiFragment> = ArrayList()

        init {
            var index = 0
            contents.forEach { d ->
                fragments.add(DiaryEditJishiFragment.create(d, diaryId, index))
                index++
            }
        }

        override fun getItem(position: Int): Fragment = getFragment(position)

        /**
         * Replaces the list entry with the fragment the manager actually returns, which may be one
         * restored from saved state. getFragment and saveDiary then reach the attached instance
         * rather than the one built in init.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as DiaryEditJishiFragment
            fragments[position] = fragment
            return fragment
        }

        fun getFragment(position: Int): DiaryEditJishiFragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }

    /**
     * Delete clicks change the observable list directly. Edit clicks are passed to editHandler
     * with the bound item.
     */
    class DiaryEditAdapter(private val items: ObservableList<DiaryContentParcel>,
            private val editHandler: (DiaryContentParcel) -> Unit) :
            BindingListAdapter<DiaryContentParcel, ItemDiaryEditContentBinding>(items = items) {

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): BindingViewHolder<ItemDiaryEditContentBinding> {
            return BindingViewHolder<ItemDiaryEditContentBinding>(parent,
                    R.layout.item_diary_edit_content)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<out ItemDiaryEditContentBinding>,
                                      position: Int) {
            val item = items[position]
            holder.binding.setItem(item)
            holder.binding.deleteContentButton.setOnClickListener {
                // Removes the item by value, not by position, so a stale bound position cannot
                // remove the wrong entry.
                items.remove(item)
            }
            holder.binding.editContentButton.setOnClickListener {
                editHandler(item)
            }
        }
    }

}
