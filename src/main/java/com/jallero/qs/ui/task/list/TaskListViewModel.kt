/*
 * Keeps the task list for the screen and fills it from the local database when the view model is
 * built. It also fetches tasks from the API and writes them back to the database while a loading
 * flag tracks the request. Every subscription goes into one CompositeDisposable, which clear()
 * empties.
 */
package com.jallero.qs.ui.task.list

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.toTable
import com.jallero.qs.data.db.entity.SpecialInspectTaskTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class TaskListViewModel(private val daoSingleton: DbManager, private val apiService: ApiService) {
    /**
     * Declared before tasks because the initializer of tasks adds to it. Property initializers run
     * in declaration order, so declaring it later would leave it null at that point.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    val loading = SingleLiveEvent<Boolean>()
    val tasks = ObservableArrayList<SpecialInspectTaskTable>().apply {
        daoSingleton.userOnlyDataBase
                .specialInspectTaskDao
                .findAll()
                .compose(RxSchedulers.singleIoToMain())
                .subscribe({ resetWith(it) }, { Timber.e(it) })
                .addTo(disposables)
    }

    init {
        loadTasks()
    }

    fun loadTasks() {
        loading.value = true
        apiService.inspectTasks.map(ResponseMapper())
                .doOnSuccess {
                    daoSingleton.userOnlyDataBase
                            .specialInspectTaskDao
                            .replaceAll(it.map { it.toTable() })
                }
                .compose(RxSchedulers.observableIoToMain())
                .doFinally { loading.value = false }
                .subscribe({ Timber.e("success") }, { Timber.d(it) })
                .addTo(disposables)
    }

    fun clear() {
        disposables.clear()
    }
}
