/*
 * Loads the user's pending safety confirmations from the API and exposes them as an observable
 * list plus a refreshing flag for data binding. Loading starts in init, so constructing the view
 * model already fires a request. Each load passes through RxSchedulers.singleIoToMain and replaces
 * the whole list on success. Every subscription goes into one CompositeDisposable, which clear()
 * empties.
 */
package com.jallero.qs.ui.main.safe.confirm.list

import android.databinding.ObservableBoolean
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity.SafeEntityX.SafeEntity
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

class SafeConfirmListViewModel(private val daoSingleton: DbManager, private val apiService: ApiService) {
    private val disposables = CompositeDisposable()
    val refreshing = ObservableBoolean(false)
    val items = ObservableArrayList<SafeEntity>()

    init {
        loadData()
    }

    fun refresh() {
        loadData()
    }

    fun clear() {
        disposables.clear()
    }

    fun removeEntity(entity: SafeEntity?) {
        if (entity != null) {
            // Only the last item with a matching id is removed: ids [5, 7, 5] with entity id 5
            // give index 2, leaving [5, 7]; a null or unmatched entity changes nothing.
            val index = items.indexOfLast { it.id == entity.id }
            if (index != -1) {
                items.removeAt(index)
            }
        }
    }

    private fun loadData() {
        refreshing.set(true)
        apiService.getSafeWaitConfirm(daoSingleton.getUserId().toLong())
            .map(SafeEntityMapper)
            .compose(RxSchedulers.singleIoToMain())
            .doFinally(Action { refreshing.set(false) })
            .subscribe(Consumer<List<SafeEntity>> {
                items.resetWith(it)
            }, ErrorLogger)
            .addTo(disposables)
    }

    private object SafeEntityMapper : Function<InspectVerifyEntity, List<SafeEntity>> {
        override fun apply(it: InspectVerifyEntity): List<SafeEntity> {
            // Unwraps the nested safe list from the response.
            return it.safe.safe
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Errors are only printed, so items keep their previous contents.
            print(t)
        }
    }
}
