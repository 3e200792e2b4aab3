/*
 * Searches the current user's local organization persons by name and publishes the outcome through
 * resultLiveData, which the activity observes. Each search flattens every organization's persons
 * into Person values that carry their organization's name. It keeps those whose realName contains
 * the keyword.
 */
package com.jallero.qs.ui.admin.score.creator.person.group.search

import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

class InspectScoreGroupSearchPresenter(
    private val daoSingleton: DbManager
) {
    private val compositeDisposable = CompositeDisposable()
    val resultLiveData = ResultLiveData<List<Person>>()

    fun search(keyword: String) {
        // A call made while resultLiveData reports loading is dropped, not queued, so repeated
        // searches run one query at a time.
        if (resultLiveData.isLoading()) return
        resultLiveData.setLoading()

        daoSingleton.currentUserDatabase.orgPersonDao()
            .queryAll()
            .map(Function {
                val list = ArrayList<Person>()
                // contains is case-sensitive and literal: keyword "ab" keeps "xaby" but not
                // "xAby". An empty keyword keeps every person.
                it.forEach { orgPerson ->
                    orgPerson.persons.forEach { person ->
                        //筛选
                        if (person.realName.contains(keyword)) {
                            list.add(
                                Person(
                                    orgId = person.orgId,
                                    orgName = orgPerson.orgName,
                                    personsId = person.personsId,
                                    realName = person.realName,
                                    post = person.post,
                                    userName = person.userName
                                )
                            )
                        }
                    }
                }
                list
            })
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(Consumer<ArrayList<Person>> {
                resultLiveData.setSuccess(it)
            }, Consumer<Throwable> {
                // Failures in the query or the mapping end up here as an error state for the
                // observer.
                resultLiveData.setError(it)
            })
            .addTo(compositeDisposable)
    }
}
