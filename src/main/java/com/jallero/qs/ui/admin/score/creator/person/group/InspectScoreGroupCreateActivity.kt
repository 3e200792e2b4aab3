/*
 * Screen for picking people for an inspection score group: an org list drives a person list, and
 * checking a person passes through togglePerson. viewModel.orgs holds the current picks. It also
 * backs the selected-person strip and is what finishResult hands back to the caller. In
 * single-choose mode one valid pick ends the screen at once. Otherwise picks are added and removed
 * until the OK menu item is pressed. A hit from the search screen goes through the same
 * togglePerson path. The intent extras are read again wherever they are needed, and
 * Launcher.createIntent writes them.
 */
package com.jallero.qs.ui.admin.score.creator.person.group

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.jallero.qs.R
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.databinding.ActivityInspectScoreGroupCreateBinding
import com.jallero.qs.ui.admin.score.creator.person.PersonSelectItem
import com.jallero.qs.ui.admin.score.creator.person.group.search.InspectScoreGroupSearchActivity
import com.jallero.qs.ui.admin.score.creator.person.group.search.Person
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.ext.createIntent
import com.jallero.qs.util.ext.scrollToLast
import com.jallero.qs.util.ext.scrollToPosition
import com.jallero.qs.util.ext.showToast

import javax.inject.Inject

class InspectScoreGroupCreateActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: ScoreGroupViewModel

    private val binding: ActivityInspectScoreGroupCreateBinding by lazy {
        DataBindingUtil.setContentView<ActivityInspectScoreGroupCreateBinding>(this, R.layout.activity_inspect_score_group_create)
    }

    private val selectAdapter: SelectedPersonAdapter by lazy { SelectedPersonAdapter() }

    /**
     * This lazy adapter reads viewModel.orgs, so touching it before injection makes the lateinit
     * property throw.
     */
    private val personAdapter: PersonAdapter by lazy { PersonAdapter(viewModel.orgs) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val selectedGroup = intent.getParcelableExtra<PersonSelectItem>("selectedGroup")
        val singleChoose = intent.getBooleanExtra("singleChoose", false)
        val type = intent.getIntExtra("type", 1)
        // Type 3 fills the picks with the group's current members, so they start out as selected.
        if (type==3) {
            viewModel.orgs.addAll(selectedGroup.members)
        }

        // In single-choose mode the strip stays empty, so the OK menu is never inflated.
        if (singleChoose) {
            binding.selectRecyclerView.visibility = View.GONE
        } else {
            setupSelectRecycler()
        }

        setupOrgRecycler()
        setupPersonRecycler(singleChoose, type, selectedGroup)
        viewModel.loadOrgs()

        binding.searchBar.setOnClickListener {
            // Request code 1 is the one onActivityResult waits for.
            startActivityForResult(createIntent(InspectScoreGroupSearchActivity::class.java), 1)
        }
    }


    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The OK item appears only in multi-select mode and only while at least one person is
        // picked.
        if (!intent.getBooleanExtra("singleChoose", false) && selectAdapter.getItems().isNotEmpty()) {
            menuInflater.inflate(R.menu.menu_ok, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        return when {
            item?.itemId == R.id.action_sure -> {
                finishWithResult()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun finishWithResult() {
        // incomeIndex goes back unchanged, as -1 when the launcher passed none.
        val incomeIndex = intent.getIntExtra("incomeIndex", -1)
        val intent = Intent().apply {
            putExtra("incomeIndex", incomeIndex)
            putParcelableArrayListExtra("selectedGroup", viewModel.orgs)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupSelectRecycler() {
        // Removing a person from the strip also drops them from the picks and rebinds the whole
        // person list, so their checkbox clears.
        selectAdapter.onRemove = {
            viewModel.orgs.remove(it)
            personAdapter.notifyDataSetChanged()
        }
        selectAdapter.addAll(viewModel.orgs, true)
        binding.selectRecyclerView.adapter = selectAdapter
    }

    private fun setupOrgRecycler() {
        val adapter = OrgAdapter()
        adapter.onItemClick = {
            viewModel.loadPersons(it.orgId)
        }
        binding.orgRecyclerView.adapter = adapter

        val drawable = ContextCompat.getDrawable(this, R.drawable.divide)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        drawable?.let {
            divider.setDrawable(it)
        }
        binding.orgRecyclerView.addItemDecoration(divider)

        // Only a successful, non-empty org list is used: it replaces the adapter contents and
        // loads the persons of the first org. Empty or failed results are ignored.
        viewModel.orgItems.observe(this, Observer {
            if (it is Success && it.value.isNotEmpty()) {
                adapter.addAll(it.value, true)
                viewModel.loadPersons(it.value.first().orgId)
            }
        })

    }

    private fun setupPersonRecycler(singleChoose: Boolean, type: Int, selectedGroup: PersonSelectItem) {
        personAdapter.onCheckChanged = { person, isChecked ->
            togglePerson(singleChoose, type, selectedGroup, person, isChecked)
        }
        binding.personRecyclerView.adapter = personAdapter

        val drawable = ContextCompat.getDrawable(this, R.drawable.divide)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        drawable?.let {
            divider.setDrawable(it)
        }
        binding.personRecyclerView.addItemDecoration(divider)

        // Each loaded person list replaces the old one and scrolls back to the top.
        viewModel.persons.observe(this, Observer {
            if (it is Success) {
                personAdapter.addAll(it.value, true)
                scrollToPosition(binding.personRecyclerView, 0)
            }
        })

    }

    /**
     * In single-choose mode isChecked is ignored. A person who passes the checks is appended and
     * the screen finishes at once.
     */
    private fun togglePerson(singleChoose: Boolean, type: Int, selectedGroup: PersonSelectItem, person: BasicPersonEntity, isChecked: Boolean) {

        if (singleChoose) {

            when {
                // The call form of or evaluates both membership tests. It binds tighter than &&,
                // so this reads as type 1 and (already a member or already assistant leader).
                // Either case shows a toast and adds nobody.
                type == 1 && selectedGroup.members.contains(person).or(selectedGroup.assistantLeader?.personsId == person.personsId) -> {
                    if (selectedGroup.members.contains(person)) {
                        showShortToast("成员中已包含此人")
                    }
                    if (selectedGroup.assistantLeader?.personsId == person.personsId) {
                        showShortToast("该成员已被设置为副组长")
                    }
                    return
                }
                // Same rule for type 2, checked against the leader instead of the assistant
                // leader.
                type == 2 && selectedGroup.members.contains(person).or(selectedGroup.leader?.personsId == person.personsId) -> {
                    if (selectedGroup.members.contains(person)) {
                        showShortToast("成员中已包含此人")
                    }
                    if (selectedGroup.leader?.personsId == person.personsId) {
                        showShortToast("该成员已被设置为组长")
                    }
                    return
                }
            }
            viewModel.orgs.add(person)
            finishWithResult()
        } else {

            when {
                // In type 3 the leader and assistant leader cannot be toggled. The method returns
                // before the picks or the menu change.
                type == 3 && person.personsId == selectedGroup.leader?.personsId -> {
                    return showShortToast("该成员为组长")
                }
                type == 3 && person.personsId == selectedGroup.assistantLeader?.personsId -> {
                    return showShortToast("该成员为副组长")
                }
            }

            invalidateOptionsMenu()

            if (isChecked) {
                // Picks are capped at five, so a sixth check is refused with a toast and nothing
                // is added.
                if (viewModel.orgs.size >= 5) {
                    showToast(this@InspectScoreGroupCreateActivity, "最多只能选择5个成员")
                } else {
                    viewModel.orgs.add(person)
                    selectAdapter.addAll(viewModel.orgs, true)
                    binding.selectRecyclerView.scrollToLast()
                }
            } else {
                viewModel.orgs.remove(person)
                // The index is taken before the strip is refilled, so the scroll goes to where the
                // removed person used to be.
                val selectIndex = selectAdapter.getItems().indexOf(person)
                if (selectIndex >= 0) {
                    binding.selectRecyclerView.scrollToPosition(selectIndex)
                }
                selectAdapter.addAll(viewModel.orgs, true)
            }
            val personIndex = personAdapter.getItems().indexOf(person)
            // The non-null payload asks for a partial rebind of just this row, so the row is
            // refreshed in place rather than fully rebound.
            personAdapter.notifyItemChanged(personIndex, Any())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that carry no data, for example after backing out of search, are ignored.
        if (data == null) return
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val parcelableExtra = data.getParcelableExtra<Person>("person")

            val selectedGroup = intent.getParcelableExtra<PersonSelectItem>("selectedGroup")
            val singleChoose = intent.getBooleanExtra("singleChoose", false)
            val type = intent.getIntExtra("type", 1)

            val person = BasicPersonEntity(parcelableExtra.orgId, parcelableExtra.personsId,
                    parcelableExtra.realName, parcelableExtra.post, parcelableExtra.userName)
            // isChecked is "not yet picked", so a search hit toggles: someone new is added, and
            // someone already picked is removed.
            togglePerson(singleChoose, type, selectedGroup, person, viewModel.orgs.contains(person).not())
        }
    }

    companion object Launcher {

        /**
         * The defaults (incomeIndex -1, singleChoose false) match the fallbacks onCreate and
         * finishWithResult use when reading these extras.
         */
        fun createIntent(activity: Activity, type: Int, incomeIndex: Int = -1, scoreGroup: PersonSelectItem, singleChoose: Boolean = false): Intent {
            return Intent(activity, InspectScoreGroupCreateActivity::class.java).apply {
                putExtra("type", type)
                putExtra("singleChoose", singleChoose)
                putExtra("incomeIndex", incomeIndex)
                putExtra("selectedGroup", scoreGroup)
            }
        }
    }

}
