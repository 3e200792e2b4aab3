/*
 * Lets the user pick inspection persons. A horizontal list shows the current selection, and a
 * grouped list with sticky headers shows the candidates. Both are driven by the injected
 * presenter: itemsSubject replaces the grouped list's data and checkEvents update single rows'
 * check state. The selected adapter's check listener calls removePerson. Persons passed in the
 * intent become the starting selection, and the confirm item returns the selection with RESULT_OK.
 */
package com.jallero.qs.ui.admin.special.creator.group

import android.databinding.DataBindingUtil
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.databinding.ActivitySpecialSelectGroupBinding
import com.jallero.qs.ui.admin.special.creator.group.adapter.PersonItem
import com.jallero.qs.ui.admin.special.creator.group.adapter.SelectedPersonAdapter
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.widget.HeaderItemDecoration

class SpecialSelectGroupActivity : BaseActivity() {

    /**
     * lateinit and filled by the component in initViews; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GroupSelectPresenter

    /**
     * The first access calls setContentView; in onCreate that is setupSelectedRecycler, so the
     * layout is set there.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivitySpecialSelectGroupBinding>(this, R.layout.activity_special_select_group) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSelectedRecycler()
        setupToolbar(binding.toolbar)
        setupOrgRecycler()
        // Runs after setupOrgRecycler, so both observers are registered before addPersons changes
        // the presenter's state.
        val persons = intent.getParcelableArrayListExtra<BasicPersonEntity>("SpecialSelectProjectActivity.person")
        viewModel.addPersons(persons)
    }

    private fun setupSelectedRecycler() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedRecyclerView.layoutManager = layoutManager
        // The adapter works on the presenter's own selectedPersons list.
        val adapter = SelectedPersonAdapter(viewModel.selectedPersons)
        adapter.onCheckListener = { i, person ->
            viewModel.removePerson(i, person)
        }
        binding.selectedRecyclerView.adapter = adapter
    }

    private fun setupOrgRecycler() {
        val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_8dp)
        // Starts with no items; data arrives from itemsSubject. Expanding one group collapses the
        // others, without auto-scrolling.
        val adapter = FlexibleAdapter<Any>(null, this)
                .setDisplayHeadersAtStartUp(true)
                .setAutoScrollOnExpand(false)
                .setStickyHeaders(true)
                .setAutoCollapseOnExpand(true)
        binding.recyclerView.also {
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.addItemDecoration(HeaderItemDecoration(it.context).addHeader(R.layout.item_special_select_group_org, 0, spacing, 0, spacing))
        }
        adapter.expandItemsAtStartUp()
        viewModel.itemsSubject.observe(this, GroupListObserver(adapter))
        viewModel.checkEvents.observe(this, SelectionObserver(adapter))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_ok, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Every item is reported as handled, whether or not it matched.
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_sure -> submitSelection()
        }
        return true
    }

    private fun submitSelection() {
        // An empty selection shows a toast and keeps the screen open.
        if (viewModel.selectedPersons.isEmpty()) {
            showShortToast("需要选择专项检查人员")
        } else {
            // The selection is copied into an ArrayList, the type putParcelableArrayListExtra
            // takes.
            val list = arrayListOf<BasicPersonEntity>()
            list.addAll(viewModel.selectedPersons)
            val data = Intent()
            data.putParcelableArrayListExtra("SpecialSelectProjectActivity.resultPerson", list)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's resources when the activity goes away.
        viewModel.dispose()
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    class GroupListObserver<T>(private val adapter: FlexibleAdapter<Any>) : Observer<T> {
        override fun onChanged(t: T?) {
            // Replaces the whole data set, with animation.
            adapter.updateDataSet(t as List<Any>, true)
        }
    }

    class SelectionObserver<T>(private val adapter: FlexibleAdapter<Any>) : Observer<T> {
        override fun onChanged(t: T?) {
            t?.let {
                // The position indexes the flexible adapter's items; rows that are not PersonItem,
                // such as headers, are left unchanged.
                val holder = adapter.getItem((it as CheckEvent).position)
                if (holder is PersonItem) {
                    holder.setChecked2(it.checked)
                    adapter.notifyItemChanged(it.position)
                }
            }
        }
    }

    companion object
}
