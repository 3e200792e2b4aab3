package com.jallero.qs.ui.admin.score.creator.table

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreCheckTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.score.CheckTable
import com.jallero.qs.util.RxSchedulers
import d.a.b.b
import d.a.d.f
import d.a.h.a

class InspectScoreViewModel (private val daoSingleton: DbManager, private val apiService: ApiService) {

    private val disposables = b()
    val tables = ArrayList<InspectScoreCheckTable>()

    val tablesState = ResultLiveData<List<InspectScoreCheckTable>>()

    private object CheckTableMapper : f<List<CheckTable>, List<InspectScoreCheckTable>> {
        override fun a(source: List<CheckTable>): List<InspectScoreCheckTable> = source.toEntities()

        // Only id and name are carried into each entity.
        fun List<CheckTable>.toEntities() = map {
            InspectScoreCheckTable(
                    it.id,
                    it.name
            )
        }
    }

    /**
     * The stored list and the server list both reach tablesState and tables. Fetched tables
     * replace the stored ones through replaceAll.
     */
    fun loadTables() {
        val remote = apiService
                .getCheckTables()
                .b(ResponseMapper())
                .b(CheckTableMapper)
                .c { tables -> daoSingleton.getUserOnlyDataBase().checkTableDao().replaceAll(tables) }
                .a(RxSchedulers.observableIoToMain())
                .b { tablesState.setLoading() }
                .c { tables -> tablesState.setSuccess(tables) }
                .d { tablesState.setError(it) }

        val local = daoSingleton
                .getUserOnlyDataBase()
                .checkTableDao()
                .loadAll()
                .a(RxSchedulers.observableIoToMain())
                .c { tables -> tablesState.setSuccess(tables) }

        local.b(remote)
                .a(onError = { h.a.a.b(it) }, onNext = {
                    tables.clear()
                    tables.addAll(it)
                })
                .a(disposables)
    }
}
