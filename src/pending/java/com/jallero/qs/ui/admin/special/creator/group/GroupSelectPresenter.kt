package com.jallero.qs.ui.admin.special.creator.group

import android.app.Activity
import c.a.b.c.a_2
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicOrgPersonTable
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.ui.admin.special.creator.group.adapter.OrgHeaderItem
import com.jallero.qs.ui.admin.special.creator.group.adapter.PersonItem
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import com.jallero.qs.util.ext.showToast
import d.a.b.b_2
import d.a.d.e_2

class GroupSelectPresenter(private val activity: Activity, private val daoSingleton: DbManager) {

    val checkEvents = SingleLiveEvent<PersonCheckEvent>()
    val itemsSubject = SingleLiveEvent<List<a_2<*>>>()
    val selectedPersons = ObservableArrayList<BasicPersonEntity>()

    private val disposables = b_2()

    /**
     * Persons passed in count as selected before the org list is built, so their rows start
     * checked. addAll does not skip entries already in the list.
     */
    fun addPersons(persons: ArrayList<BasicPersonEntity>) {
        selectedPersons.addAll(persons)
        loadOrgs()
    }

    private fun loadOrgs() {
        val disposable = daoSingleton.userOnlyDataBase.basicOrgPersonDao().findAll()
                .b { buildItems(it) }
                .a(RxSchedulers.observableIoToMain())
                .a(e_2<List<OrgHeaderItem>> { itemsSubject.postValue(it) }, ErrorLogger)
        d.a.h.a_2.a(disposable, disposables)
    }

    private fun buildItems(list: List<BasicOrgPersonTable>): List<OrgHeaderItem> {
        val items = ArrayList<OrgHeaderItem>()
        list.forEach { table ->
            val orgId = table.orgId
            val orgName = table.orgName
            val persons = ArrayList<PersonItem>()
            // Each row's starting check state comes from contains, which compares with
            // BasicPersonEntity equality rather than identity.
            table.persons.forEach { person ->
                persons += PersonItem(person, selectedPersons.contains(person), this::onPersonChecked)
            }
            items += OrgHeaderItem(orgId, orgName, persons)
        }
        return items
    }

    private fun onPersonChecked(person: BasicPersonEntity, position: Int) {
        h.a.a_2.a(person.toString() + " --- " + person.hashCode())
        when {
            // Tapping a person who is already selected always deselects them, even at the limit.
            // The limit only blocks adding.
            selectedPersons.contains(person) -> {
                selectedPersons.remove(person)
                // This is set directly, not posted, because it runs from a row click on the main
                // thread.
                checkEvents.value = PersonCheckEvent(position, false)
            }
            // At most 10 persons can be selected
            selectedPersons.size >= 10 -> {
                // No PersonCheckEvent is sent here, so observers see no change for this tap.
                activity.showToast("最多只能选择10条数据")
            }
            else -> {
                selectedPersons += person
                checkEvents.value = PersonCheckEvent(position, true)
            }
        }
    }

    /**
     * The whole org list is rebuilt so the removed person's row shows unchecked again.
     */
    fun removePerson(position: Int, person: BasicPersonEntity) {
        selectedPersons.remove(person)
        loadOrgs()
    }

    fun dispose() {
        disposables.c()
    }

    /**
     * Load errors go here instead of to itemsSubject, so a failed query leaves the last posted
     * list in place.
     */
    private object ErrorLogger : e_2<Throwable> {
        override fun a(e: Throwable) {
            h.a.a_2.b(e)
        }
    }
}
