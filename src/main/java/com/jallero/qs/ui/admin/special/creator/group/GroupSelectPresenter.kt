/*
 * Keeps a list of chosen persons and builds a grouped, expandable list of organizations and their
 * persons from the database. addPersons and removePerson change selectedPersons and then call
 * loadOrgs. loadOrgs queries every org-person row, turns the rows into header items whose person
 * rows carry their current check state, and posts the result to itemsSubject. A tap on a person
 * row comes back through onPersonChecked. That method toggles the person in selectedPersons and
 * reports the row position through checkEvents, without reloading. dispose drops all subscriptions
 * started so far.
 */
package com.jallero.qs.ui.admin.special.creator.group

import android.app.Activity
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicOrgPersonTable
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.ui.admin.special.creator.group.adapter.OrgHeaderItem
import com.jallero.qs.ui.admin.special.creator.group.adapter.PersonItem
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import com.jallero.qs.util.ext.showToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class GroupSelectPresenter(private val activity: Activity, private val daoSingleton: DbManager) {

    /**
     * Carries a row position and its new checked state, and is emitted only when a tap actually
     * adds or removes a person.
     */
    val checkEvents = SingleLiveEvent<CheckEvent>()
    /**
     * Holds the whole rebuilt header list, which replaces the previous one on each load.
     */
    val itemsSubject = SingleLiveEvent<List<AbstractFlexibleItem<*>>>()
    /**
     * Its ObservableList type matches what SelectedPersonAdapter takes.
     */
    val selectedPersons = ObservableArrayList<BasicPersonEntity>()

    private val disposables = CompositeDisposable()

    /**
     * Persons are appended as given, with no duplicate or size check, so the list can grow past 10
     * here.
     */
    fun addPersons(persons: ArrayList<BasicPersonEntity>) {
        selectedPersons.addAll(persons)
        loadOrgs()
    }

    private fun loadOrgs() {
        // Each call starts a new query, and each subscription stays in disposables until dispose.
        val disposable = daoSingleton.userOnlyDataBase.basicOrgPersonDao.findAll()
                .map { buildItems(it) }
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ itemsSubject.postValue(it) }, ErrorLogger)
        disposable.addTo(disposables)
    }

    /**
     * Builds one header per row, in query order. The check state comes from
     * selectedPersons.contains at build time, so it depends on BasicPersonEntity equality. For
     * example, if A is selected and an org holds A and B, its rows are A checked and B unchecked.
     */
    private fun buildItems(list: List<BasicOrgPersonTable>): List<OrgHeaderItem> {
        val items = ArrayList<OrgHeaderItem>()
        list.forEach { table ->
            val orgId = table.orgId
            val orgName = table.orgName
            val persons = ArrayList<PersonItem>()
            table.persons.forEach { person ->
                persons += PersonItem(person, selectedPersons.contains(person), this::onPersonChecked)
            }
            items += OrgHeaderItem(orgId, orgName, persons)
        }
        return items
    }

    /**
     * The PersonItem's own checked field is not touched here, so observers of checkEvents must
     * update the row. With 10 selected, tapping a selected person removes it and leaves 9.
     */
    private fun onPersonChecked(person: BasicPersonEntity, position: Int) {
        Timber.d(person.toString() + " --- " + person.hashCode())
        when {
            selectedPersons.contains(person) -> {
                selectedPersons.remove(person)
                checkEvents.value = CheckEvent(position, false)
            }
            // At most 10 persons can be selected
            selectedPersons.size >= 10 -> {
                // No CheckEvent is sent here, so observers see no change for this tap.
                activity.showToast("最多只能选择10条数据")
            }
            else -> {
                selectedPersons += person
                checkEvents.value = CheckEvent(position, true)
            }
        }
    }

    /**
     * The whole list is reloaded so the removed person's row shows as unchecked again. The
     * position argument is not read.
     */
    fun removePerson(position: Int, person: BasicPersonEntity) {
        selectedPersons.remove(person)
        loadOrgs()
    }

    fun dispose() {
        // clear disposes the current subscriptions but leaves the composite usable, so later loads
        // still work.
        disposables.clear()
    }

    /**
     * Errors are only logged, so itemsSubject keeps whatever list it last held.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }
}
