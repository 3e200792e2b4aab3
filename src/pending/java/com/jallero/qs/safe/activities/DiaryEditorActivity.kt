/*
 * Runs the diary editing screen. It loads a diary, chosen by the id in the launch intent, into an
 * injected view model, lists that diary's content entries and shows its tabs as a vertical tab
 * strip that drives a pager of fragments. Entries are added or edited in a separate editor started
 * for a result, and the returned entry goes to the view model, whose observable list then
 * refreshes the list adapter. Results with other request codes are passed on to a pager fragment
 * by index. Save and submit both gather each page's data and hand it to the view model with a
 * validation flag, and the view model's callbacks drive progress, messages and closing.
 */
package com.jallero.qs.safe.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.common.activities.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.common.viewholder.BindingViewHolder
import com.jallero.qs.databinding.ActivityDiaryEditorBinding
import com.jallero.qs.databinding.ItemDiaryEditContentBinding
import com.jallero.qs.safe.fragment.DiaryFragment
import com.jallero.qs.safe.model.DiaryContent
import com.jallero.qs.safe.model.DiaryTab
import com.jallero.qs.safe.model.DiaryViewModel
import com.jallero.qs.widget.ParallaxPageTransformer
import com.jallero.qs.widget.DividerItemDecoration
import javax.inject.Inject
import q.rorbin.verticaltablayout.VerticalTabLayout

class DiaryEditorActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first read in
     * onCreate must come after super.onCreate.
     */
    val binding by lazy { DataBindingUtil.setContentView<ActivityDiaryEditorBinding>(this, R.layout.activity_diary_editor) }

    /**
     * Filled by the inject override below, and it must be set before onCreate binds it to the
     * layout.
     */
    @Inject
    lateinit var viewModel: DiaryViewModel

    /**
     * Assigned only when setupTabs finds at least one tab; the fragment-result branch of
     * onActivityResult reads it.
     */
    lateinit var adapter: DiaryPagerAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.setViewModel(viewModel)
        bindViewModelEvents()
        setupToolbar()

        // startNew puts no id in the intent, so a new diary reaches loadDiary as -1.
        val id = intent.getLongExtra("DiaryEditorActivity.id", -1)
        viewModel.loadDiary(id)

        // The recycler and the tabs are set up after loadDiary because both read state from the
        // view model, and setupTabs reads the tab list only once, at this point.
        setupRecycler()

        setupTabs()

        binding.addContent.setOnClickListener {
            startActivityForResult(Intent(this, DiaryContentEditorActivity::class.java), CODE_ADD_CONTENT)
        }

        binding.save.setOnClickListener {
            submitDiary(false)
        }

        binding.submit.setOnClickListener {
            submitDiary(true)
        }
    }

    companion object {
        private const val CODE_ADD_CONTENT = 1
        private const val CODE_EDIT_CONTENT = 2

        fun startForEntry(context: Context, id: Long) {
            val intent = Intent(context, DiaryEditorActivity::class.java)
            intent.putExtra("DiaryEditorActivity.id", id)
            context.startActivity(intent)
        }

        fun startNew(context: Context) {
            val intent = Intent(context, DiaryEditorActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Results that are not RESULT_OK are ignored for every request code, including the ones meant
     * for fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CODE_ADD_CONTENT -> viewModel.addContent(data?.getParcelableExtra("DiaryContentEditorActivity.content"))
                CODE_EDIT_CONTENT -> {
                    // Both values come back under the same keys that launchEditor sent, so the
                    // position names the entry that was edited. A missing position arrives as -1.
                    viewModel.updateContent(data?.getIntExtra("DiaryContentEditorActivity.position", -1), data?.getParcelableExtra("DiaryContentEditorActivity.content"))
                }
                else -> {
                    // requests from the page fragments: base 900 or 600 plus the page index
                    if (requestCode >= 900) {
                        // For example, code 902 goes to the fragment at index 2, and code 601 goes
                        // to index 1. Codes 1 and 2 are matched earlier, so they never reach this
                        // branch.
                        val index = requestCode - 900
                        adapter.getFragment(index).onActivityResult(requestCode, resultCode, data)
                    } else {
                        val index = requestCode - 600
                        adapter.getFragment(index).onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    private fun bindViewModelEvents() {
        viewModel.setCallback(object : DiaryViewModel.Callback {
            override fun showLoading() {
                UiUtils.showWaitingDialog(this@DiaryEditorActivity)
            }

            override fun hideLoading() {
                UiUtils.dismissProgressDialog()
            }

            // A successful save keeps the screen open, while a failed save, a successful upload
            // and close() all finish it.
            override fun onSaveSuccess() {
                UiUtils.showToast(this@DiaryEditorActivity, "保存成功")
            }

            override fun onSaveFailed() {
                UiUtils.showToast(this@DiaryEditorActivity, "保存失败")
                this@DiaryEditorActivity.finish()
            }

            override fun onUploadFileFailed() {
                UiUtils.showToast(this@DiaryEditorActivity, "上传文件失败")
            }

            override fun onUploadSuccess() {
                UiUtils.showToast(this@DiaryEditorActivity, "上传成功")
                this@DiaryEditorActivity.finish()
            }

            override fun onUploadFailed() {
                UiUtils.showToast(this@DiaryEditorActivity, "上传失败")
            }

            override fun showMessage(msg: String) {
                UiUtils.showToast(this@DiaryEditorActivity, msg)
            }

            override fun close() {
                finish()
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow acts like the back key.
        if (item?.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    @Suppress("UNCHECKED_CAST")
    private fun setupRecycler() {
        binding.contentList.addItemDecoration(DividerItemDecoration(BindingViewHolder::class.java, resources.getDimensionPixelOffset(R.dimen.divider), 0, 0, ContextCompat.getColor(this, R.color.divider)))
        // The cast is unchecked. The adapter registers a listener on this same list, so changes
        // made through addContent, updateContent or the delete button show up in the list without
        // further calls.
        binding.contentList.setAdapter(DiaryContentAdapter(viewModel.contents as ObservableList<DiaryContent>, ::launchEditor))
    }

    /**
     * i is the entry's adapter position; it returns with the result so that updateContent can
     * replace the entry in place.
     */
    private fun launchEditor(i: Int, item: DiaryContent) {
        val intent = Intent(this, DiaryContentEditorActivity::class.java)
        intent.putExtra("DiaryContentEditorActivity.position", i)
        intent.putExtra("DiaryContentEditorActivity.content", item)
        startActivityForResult(intent, CODE_EDIT_CONTENT)
    }

    private fun setupTabs() {
        val tabs = viewModel.tabs
        // A null tab list and an empty one are treated the same way: the tab area is hidden, and
        // no pager adapter is created.
        if (tabs == null) {
            binding.tabsContainer.visibility = View.GONE
            return
        }
        if (tabs.isEmpty()) {
            binding.tabsContainer.visibility = View.GONE
            return
        }

        binding.tabLayout.setTabAdapter(TabTitleAdapter(tabs))
        // The second callback method moves the pager to the tapped position; the first one does
        // nothing.
        binding.tabLayout.a(object : VerticalTabLayout.b {
            override fun a(tabView: q.rorbin.verticaltablayout.c.d?, position: Int) {
            }

            override fun b(tabView: q.rorbin.verticaltablayout.c.d?, position: Int) {
                binding.viewPager.currentItem = position
            }
        })
        binding.viewPager.setEnableFlip(false)
        binding.viewPager.setPageTransformer(false, ParallaxPageTransformer())
        adapter = DiaryPagerAdapter(tabs, viewModel.diaryId, supportFragmentManager)
        binding.viewPager.adapter = adapter
        // Setting the limit to the page count keeps every page fragment alive, so each still holds
        // its input when submitDiary collects it.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
            }

            // The keyboard is hidden on every scroll callback, so it closes as soon as a swipe
            // starts.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                UiUtils.hideKeyboard(this@DiaryEditorActivity)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    class TabTitleAdapter(
            private val contents: List<DiaryTab>) : q.rorbin.verticaltablayout.a.a() {
        override fun a(): Int {
            return contents.size
        }

        /**
         * Titles count from 1, so the tab at position 0 gets the label ending in 1.
         */
        override fun a(position: Int): q.rorbin.verticaltablayout.c.a.c {
            return q.rorbin.verticaltablayout.c.a.c.a().a("主要记事 ${(position + 1)}").a()
        }
    }

    /**
     * Builds one fragment per tab when it is constructed, passing the tab, the diary id and the
     * tab's index. getItem returns these same instances, and the count is the number of tabs.
     */
    class DiaryPagerAdapter(contents: List<DiaryTab>, id: Long, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = arrayListOf<DiaryFragment>()

        override fun getItem(i: Int): Fragment {
            return getFragment(i)
        }

        fun getFragments() = fragments

        fun getFragment(i: Int) = fragments[i]

        override fun getCount(): Int {
            return fragments.size
        }

        init {
            contents.withIndex().forEach { fragments.add(DiaryFragment.newInstance(it.value, id, it.index)) }
        }
    }

    class DiaryContentAdapter(
            private val items: ObservableList<DiaryContent>,
            private val editHandler: (Int, DiaryContent) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        init {
            // Insertions and moves redraw the whole list, while removals and changes are reported
            // only for the affected range.
            items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<DiaryContent>>() {
                override fun onChanged(sender: ObservableList<DiaryContent>?) {
                    notifyDataSetChanged()
                }

                override fun onItemRangeRemoved(sender: ObservableList<DiaryContent>?, positionStart: Int, itemCount: Int) {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }

                override fun onItemRangeMoved(sender: ObservableList<DiaryContent>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                    notifyDataSetChanged()
                }

                override fun onItemRangeInserted(sender: ObservableList<DiaryContent>?, positionStart: Int, itemCount: Int) {
                    notifyDataSetChanged()
                }

                override fun onItemRangeChanged(sender: ObservableList<DiaryContent>?, positionStart: Int, itemCount: Int) {
                    notifyItemRangeChanged(positionStart, itemCount)
                }
            })
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            bindHolder(holder as BindingViewHolder<out ItemDiaryEditContentBinding>?, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return createHolder(parent, viewType)
        }

        fun createHolder(parent: ViewGroup?, viewType: Int): BindingViewHolder<ItemDiaryEditContentBinding> {
            return BindingViewHolder(parent?.context, parent, R.layout.item_diary_edit_content)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun bindHolder(holder: BindingViewHolder<out ItemDiaryEditContentBinding>?, position: Int) {
            holder?.binding?.setItem(items[position])
            // the position bound here goes stale once an earlier item is removed
            holder?.binding?.delete?.setOnClickListener {
                // The position is read when the click happens, not when the item was bound, and
                // clicks on a holder without a position are ignored.
                val current = holder?.adapterPosition ?: RecyclerView.NO_POSITION
                if (current != RecyclerView.NO_POSITION) {
                    items.removeAt(current)
                }
            }
            holder?.binding?.edit?.setOnClickListener {
                val current = holder?.adapterPosition ?: RecyclerView.NO_POSITION
                if (current != RecyclerView.NO_POSITION) {
                    // The item passed to the editor is read at the same current position, so
                    // position and content always match.
                    editHandler(current, items[current])
                }
            }
            holder?.binding?.executePendingBindings()
        }
    }

    private fun submitDiary(validate: Boolean) {
        // Both buttons stop here and show a message until the diary has at least one content
        // entry.
        if (viewModel.contents.isEmpty()) {
            UiUtils.showToast(this, "请添加一条施工内容")
            return
        }
        // Pages whose collectData returns null are left out. The rest keep page order. Without
        // tabs no pager adapter was set, and there is no page data.
        viewModel.save(validate, binding.viewPager.adapter.let { it as? DiaryPagerAdapter }
                ?.getFragments().orEmpty().map { it.collectData() }.filterNotNull())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is disposed when the activity is destroyed.
        viewModel.dispose()
    }

    override fun inject() {
        // Gets the dependency component from BaseActivity and fills the @Inject fields of this
        // activity.
        component().inject(this)
    }
}
