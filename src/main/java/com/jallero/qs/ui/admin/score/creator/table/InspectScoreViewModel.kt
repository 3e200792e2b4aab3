/*
 * Loads the check tables to choose from, showing the locally stored copy first and then refreshing
 * it from the server. loadTables joins a database read and a remote fetch that maps the response
 * into entities and replaces the stored rows. Each successful emission updates tablesState and
 * overwrites the tables list, so observers see local data, then loading, then either remote data
 * or an error.
 */
package com.jallero.qs.ui.admin.score.creator.table

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreCheckTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.score.CheckTable
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class InspectScoreViewModel (private val daoSingleton: DbManager, private val apiService: ApiService) {

    private val disposables = CompositeDisposable()
    val tables = ArrayList<InspectScoreCheckTable>()

    val tablesState = ResultLiveData<List<InspectScoreCheckTable>>()

    /**
     * Copies only the id and name of each server item into a database entity.
     */
    private object CheckTableMapper : Function<List<CheckTable>, List<InspectScoreCheckTable>> {
        override fun apply(source: List<CheckTable>): List<InspectScoreCheckTable> = source.toEntities()

        fun List<CheckTable>.toEntities() = map {
            InspectScoreCheckTable(
                    it.id,
                    it.name
            )
        }
    }

    /**
     * Each call adds another subscription to disposables.
     */
    fun loadTables() {
        val remote = apiService
                .getCheckTables()
                .map(ResponseMapper())
                .map(CheckTableMapper)
                .doOnSuccess { tables -> daoSingleton.getUserOnlyDataBase().checkTableDao().replaceAll(tables) }
                .compose(RxSchedulers.observableIoToMain())
                .doOnSubscribe { tablesState.setLoading() }
                .doOnSuccess { tables -> tablesState.setSuccess(tables) }
                .doOnError { tablesState.setError(it) }

        val local = daoSingleton
                .getUserOnlyDataBase()
                .checkTableDao()
                .loadAll()
                .compose(RxSchedulers.observableIoToMain())
                .doOnSuccess { tables -> tablesState.setSuccess(tables) }

        // tables is cleared and refilled on each emission, and ends with the remote list when the
        // fetch succeeds.
        local.concatWith(remote)
                .subscribeBy(onError = { Timber.e(it) }, onNext = {
                    tables.clear()
                    tables.addAll(it)
                })
                .addTo(disposables)
    }
}
