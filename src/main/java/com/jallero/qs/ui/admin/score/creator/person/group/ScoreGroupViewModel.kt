/*
 * Loads organisations, and the persons of one organisation, from the user-only database and
 * publishes them through ResultLiveData. Each query sets loading first, then success or error when
 * it finishes. Every subscription is added to one CompositeDisposable.
 */
package com.jallero.qs.ui.admin.score.creator.person.group

import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class ScoreGroupViewModel(daoSingleton: DbManager) {
    val orgs = arrayListOf<BasicPersonEntity>()

    val orgItems = ResultLiveData<List<OrgItem>>()

    val persons = ResultLiveData<List<BasicPersonEntity>>()

    private val database = daoSingleton

    private val disposables = CompositeDisposable()

    fun loadOrgs() {
        orgItems.setLoading()
        database.userOnlyDataBase.orgPersonDao().findAll()
            .compose(RxSchedulers.observableIoToMain())
            .map { tables -> tables.map { OrgItem(it.orgId, it.orgName) } }
            .subscribe(
                {
                    orgItems.setSuccess(it)
                },
                {
                    orgItems.setError(it)
                    Timber.e(it)
                }
            ).addTo(disposables)
    }

    /**
     * Publishes the persons list held by the row found for orgId; unlike loadOrgs, failures are
     * stored but not logged.
     */
    fun loadPersons(orgId: Long) {
        persons.setLoading()
        database.userOnlyDataBase.orgPersonDao().findByOrgId(orgId)
            .map { it.persons }
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(
                { persons.setSuccess(it) },
                { persons.setError(it) }
            ).addTo(disposables)
    }
}
