/*
 * Loads the local project list into items and downloads a project's basic data on demand,
 * reporting its progress through downloadState. Both subscriptions are added to
 * compositeDisposable.
 */
package com.jallero.qs.ui.main.manager

import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalNameTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.util.ProjectSyncer
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ProjectManagerViewModel(private val daoSingleton: DbManager,
                              private val apiService: ApiService) {

    private val compositeDisposable by lazy { CompositeDisposable() }

    val items = ResultLiveData<List<LocalNameTable>>()
    val downloadState = ResultLiveData<LocalNameTable>()

    /**
     * The query is subscribed once, when the view model is constructed, and a failure is published
     * as an error on items.
     */
    init {
        daoSingleton.userOnlyDataBase.managerProjectDao.findAll()
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ items.setSuccess(it) }, { items.setError(it) })
                .addTo(compositeDisposable)

    }

    /**
     * True only when basic project data for this id is stored locally.
     */
    fun hasProject(id: Long): Boolean = daoSingleton.userOnlyDataBase.basicProjectDataStateDao.getById(id) != null

    fun downloadProject(managerProjectTable: LocalNameTable) {
        // A second tap during a download is ignored, so at most one fetch runs at a time.
        if (downloadState.isLoading()) return
        downloadState.setLoading()
        ProjectSyncer.fetchProject(apiService, daoSingleton, managerProjectTable.recordId, "")
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ downloadState.setSuccess(managerProjectTable) }, { downloadState.setError(it) })
                .addTo(compositeDisposable)
    }
}
