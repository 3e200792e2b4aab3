/*
 * Keeps the score task list in step with the server through the local database. On construction it
 * subscribes to the local task table and copies every emission into tasks, then starts a fetch. A
 * successful fetch is mapped, converted to table rows and written with replaceAll, so the database
 * subscription refreshes tasks instead of the network result. loading goes true at the start of
 * each fetch and false once it ends, on success or error.
 */
package com.jallero.qs.ui.score.list

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreTaskTable
import com.jallero.qs.data.db.entity.toInspectScoreTaskTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.score.InspectScoreTask
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ScoreTaskListPresenter @Inject constructor(
        private val daoSingleton: DbManager,
        private val apiService: ApiService) {

    private val disposables = CompositeDisposable()
    val loading = SingleLiveEvent<Boolean>()
    val tasks = ObservableArrayList<InspectScoreTaskTable>()

    init {
        daoSingleton.getUserOnlyDataBase().inspectScoreTaskDao.getAll()
                .compose(RxSchedulers.singleIoToMain())
                .subscribe({ tasks.resetWith(it) }, { Timber.e(it) })
                .addTo(disposables)
        loadTasks()
    }

    fun loadTasks() {
        loading.value = true
        apiService.inspectScoreTasks()
                .map(ResponseMapper())
                .doOnSuccess { it: List<InspectScoreTask> ->
                    with(daoSingleton.getUserOnlyDataBase().inspectScoreTaskDao) {
                        // The whole local table is swapped for the fetched rows, so tasks missing
                        // from the response are dropped from the list.
                        replaceAll(it.map(InspectScoreTask::toInspectScoreTaskTable))
                    }
                }
                .compose(RxSchedulers.observableIoToMain())
                .doFinally { loading.value = false }
                .subscribeBy(onError = { Timber.e(it) })
                .addTo(disposables)
    }

    fun clear() {
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable for later ones.
        disposables.clear()
    }
}
