/*
 * Loads organization and project rows from the per-user database and publishes them through two
 * one-shot events, `projects` and `orgs`. Each load builds an Rx chain on the DAO, moves it
 * through `RxSchedulers` and adds its subscription to `disposables`. Errors go only to `Timber`,
 * so a failed load leaves the matching event unchanged.
 */
package com.jallero.qs.ui.admin.safe

import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class SafeViewModel(private val daoSingleton: DbManager) {

    private val disposables = CompositeDisposable()

    val projects = SingleLiveEvent<List<BasicOrgProjectTable>>()

    val orgs = SingleLiveEvent<List<BasicOrgProjectTable>>()

    fun loadProjects(parentId: Long) {
        // `getUserOnlyDataBase()` can return null; in that case nothing is queried and `projects`
        // never fires for this call.
        daoSingleton.getUserOnlyDataBase()?.let { db ->
            //只有当 item1 存在类型 3 的下级时才把它加入列表
            Single.zip(db.budgetDao().observeOrgProject(parentId, 2),
                    db.budgetDao().listOrgProjects(parentId, 2),
                    BiFunction<BasicOrgProjectTable, List<BasicOrgProjectTable>, List<BasicOrgProjectTable>>
                    { item1, item2 ->
                        val result = mutableListOf<BasicOrgProjectTable>()
                        // The combiner waits synchronously for the level-3 children query, so the
                        // zip emits only after that lookup finishes.
                        val children = db.budgetDao().listOrgProjects(item1.projectId, 3).blockingGet()
                        if (children != null && children.isNotEmpty()) {
                            result.add(item1)
                        }

                        // The parent row, when kept, always comes first. For example, a parent
                        // with two children plus three level-2 rows gives four rows.
                        result.addAll(item2)
                        result
                    })
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        projects.value = it
                    }, {
                        Timber.e(it)
                    })
                    .addTo(disposables)
        }
    }

    /**
     * Publishes the level-3 children of `orgProject` to `orgs`, with `orgProject` itself first
     * when `includeSelf` is true.
     */
    fun loadSubProjects(orgProject: BasicOrgProjectTable, includeSelf: Boolean) {
        daoSingleton.getUserOnlyDataBase()?.let { db ->
            db.budgetDao().listOrgProjects(orgProject.projectId, 3)
                    .map {
                        val result = mutableListOf<BasicOrgProjectTable>()
                        if (includeSelf) {
                            result.add(orgProject)
                        }

                        result.addAll(it)
                        result
                    }
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        orgs.value = it
                    }, {
                        Timber.e(it)
                    })
                    .addTo(disposables)
        }
    }

}
