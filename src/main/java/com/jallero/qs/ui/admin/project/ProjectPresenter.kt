/*
 * Drives a drill-down project browser. selectedProjects is a breadcrumb stack of chosen projects,
 * and childProjects holds the children of the project on top of that stack; both are read from the
 * local project DAO. Construction loads the root project, which clears the stack and pushes the
 * first root so its children appear. loadProjects fetches the list from the server, replaces all
 * local rows and then reloads the root. Every subscription is added to one CompositeDisposable,
 * which dispose clears.
 */
package com.jallero.qs.ui.admin.project

import android.databinding.ObservableBoolean
import android.app.Activity
import com.tencent.mm.opensdk.utils.Log
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.statistics.ProjectEntity
import com.jallero.qs.util.ProjectSyncer
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.UiUtils
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class ProjectPresenter(
    private val apiService: ApiService,
    private val database: DbManager,
    private val activity: Activity
) {
    private val projectDao = database.userOnlyDataBase.listFlags()

    private val disposables = CompositeDisposable()

    val loadingState = ObservableBoolean(false)

    val selectedProjects = ObservableArrayList<ProjectTable>()
    val childProjects = ObservableArrayList<ProjectTable>()

    init {
        loadRootProject()
    }

    /**
     * True when the stack holds at most one entry, that is, only the root or nothing.
     */
    fun isTopLevel() = selectedProjects.isEmpty() || selectedProjects.size == 1

    fun reopenLastProject() {
        // Drops the top entry. With a stack of [root, A, B], size - 1 is 2, so subList(0, 2)
        // leaves [root, A] and A's children reload.
        popStackTo(selectedProjects.size - 1)
    }

    fun pushProject(item: ProjectTable) {
        // Builds a new list with item appended and swaps it in through one resetWith call, so the
        // stack is never changed in place.
        selectedProjects.resetWith(arrayListOf<ProjectTable>().apply {
            addAll(selectedProjects)
            add(item)
        })
        loadChildProjects(item.id)
    }

    /**
     * index is the count of entries kept. If the stack ends up empty, loadRootProject runs and
     * pushes the root again.
     */
    fun popStackTo(index: Int) {
        selectedProjects.resetWith(arrayListOf<ProjectTable>().apply {
            addAll(selectedProjects.subList(0, index))
        })
        selectedProjects.lastOrNull()
            ?.let {
                loadChildProjects(it.id)
            } ?: loadRootProject()
    }

    fun dispose() {
        disposables.clear()
    }

    fun loadRootProject() {
        projectDao.findRootProject()
            .compose(RxSchedulers.observableIoToMain())
            .subscribe({
                // The stack restarts from the first root result. If there is none, the stack stays
                // empty and childProjects keeps its old contents.
                selectedProjects.clear()
                it.firstOrNull()?.apply {
                    pushProject(this)
                }
            }, {
            })
            .addTo(disposables)
    }

    fun loadProjects() {
        loadingState.set(true)
        apiService.projectList
            .map(ResponseMapper<List<ProjectEntity>>())
            .map { it.toProjectTables() }
            .doOnSuccess { saveProjects(it) }
            .compose(RxSchedulers.observableIoToMain())
            .doFinally { loadingState.set(false) }
            .subscribe({
                loadRootProject()
            }, {
                Log.d("loadProjects", it.message)
            })
            .addTo(disposables)
    }

    private fun loadChildProjects(id: Long) {
        projectDao.findByParentId(id)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe({
                childProjects.resetWith(it)
            }, {
                // On a query error the list is emptied, so it does not keep showing the previous
                // parent's children.
                childProjects.clear()
                Timber.e(it)
            })
            .addTo(disposables)

    }

    private fun saveProjects(p: List<ProjectTable>) {
        database.userOnlyDataBase.listFlags().replaceAll(p)
    }

    /**
     * func runs only when the sync finishes without error. doFinally dismisses the progress dialog
     * on both success and failure.
     */
    fun downloadProjectData(id: Long, func: () -> Unit) {
        UiUtils.showProgressDialog(activity, "正在下载该项目基础数据")
        ProjectSyncer.fetchProject(apiService, database, id, "")
            .compose(RxSchedulers.observableIoToMain())
            .doFinally { UiUtils.dismissProgressDialog() }
            .subscribe(
                {
                    func()
                }, {
                    UiUtils.showToast(activity, "下载项目失败")
                    Timber.e(it)
                })
            .addTo(disposables)
    }
}
