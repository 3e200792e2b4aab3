/*
 * Loads the org and project tree of a special inspection task, turns it into list items, and ends
 * the inspection on request. load prefers the locally stored task detail and falls back to the
 * server, storing the server result locally. Both paths go through toOrgTree and buildItemList
 * before items is posted on the main thread. The activity observes items and endEnabled, and calls
 * clear on destroy, which disposes every subscription held in the shared disposables.
 */
package com.jallero.qs.ui.task.detail

import android.app.Activity
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.SpecialInspectTaskDetailTable
import com.jallero.qs.data.db.entity.toDetailTable
import com.jallero.qs.data.db.entity.toOrgProjectTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.EndSpecialInspectRequest
import com.jallero.qs.ui.task.detail.item.OrgFirstHeaderItem
import com.jallero.qs.ui.task.detail.item.OrgSecondHeaderItem
import com.jallero.qs.ui.task.detail.item.ProjectDownloadViewModel
import com.jallero.qs.ui.task.detail.item.ProjectItem
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.util.UiUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class SpecialTaskDetailPresenter(private val apiService: ApiService, private val daoSingleton: DbManager, private val activity: Activity) {
    private val disposables: CompositeDisposable = CompositeDisposable()
    val items: SingleLiveEvent<List<AbstractFlexibleItem<*>>> = SingleLiveEvent()
    val endEnabled = SingleLiveEvent<Boolean>().apply { value = false }
    /**
     * Set by load and later sent by endInspection, so load must run first.
     */
    private var inspectId: Long = -1L

    fun load(taskId: Long) {
        inspectId = taskId
        // Enables the end action once the locally stored detail emits; an error is only logged and
        // leaves the value false.
        daoSingleton.currentUser.specialInspectTaskDetailDao.findById(taskId)!!
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ endEnabled.postValue(true) }, { Timber.e(it) }).addTo(disposables)

        // Only subscribed when the local lookup fails; the server detail is stored locally before
        // its projects are converted.
        val projectObservable = apiService.getMyInspectDetail(taskId)
                .map(ResponseMapper())
                .doOnSuccess {
                    daoSingleton.currentUser.specialInspectTaskDetailDao.insert(it.toDetailTable(taskId))
                }
                .map { it.orgProject.map { project -> project.toOrgProjectTable() } }

        daoSingleton.currentUser.specialInspectTaskDetailDao.findById(taskId)!!
                .map { it.orgProjects }
                .onErrorResumeNext { _: Throwable -> projectObservable }
                .map { toOrgTree(it) }
                .map { buildItemList(taskId, it) }
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ items.postValue(it) }, { Timber.e(it) }).addTo(disposables)
    }

    // Roots are the orgs whose parent is not in the list; children and, for sub-orgs, grandchildren are attached
    private fun toOrgTree(projects: List<SpecialInspectTaskDetailTable.OrgProject>): List<Org> {
        // Example: A(id 1, parent 0, type 2), B(2, parent 1, type 2), C(3, parent 2, type 3) and
        // D(4, parent 1, type 3) give root A with children B and D, and B gets C; nodes deeper
        // than that are left out of the tree.
        val ids = projects.map { it.id }
        return projects.filter { it.parendId !in ids }
                .map { Org(it.id, it.name, it.type) }
                .apply {
                    forEach { root ->
                        val children = projects.filter { it.parendId == root.id }
                                .map { Org(it.id, it.name, it.type) }
                        // Only type 2 children receive their own children; type 3 children stay
                        // leaves.
                        children.filter { it.type == 2 }.forEach { child ->
                            child.children.addAll(projects.filter { it.parendId == child.id }
                                    .map { Org(it.id, it.name, it.type) })
                        }
                        root.children.addAll(children)
                    }
                }
    }

    /**
     * Type 2 orgs become header items and type 3 orgs become project items, with the first
     * argument following the nesting depth, 0 to 2. Orgs of any other type are skipped.
     */
    private fun buildItemList(taskId: Long, it: List<Org>): ArrayList<AbstractFlexibleItem<*>> {
        return ArrayList<AbstractFlexibleItem<*>>().apply {
            it.forEach { org ->
                if (org.type == 2) {
                    val childList = ArrayList<AbstractFlexibleItem<*>>()
                    val parent = OrgFirstHeaderItem(0, org.id, org.name, childList)
                    org.children.forEach {
                        if (it.type == 2) {
                            val secondLevelChildren = ArrayList<AbstractFlexibleItem<*>>()
                            val firstLevel = OrgSecondHeaderItem(1, it.id, it.name, secondLevelChildren)
                            // Every grandchild becomes a project item here, whatever its type.
                            it.children.forEach {
                                secondLevelChildren.add(ProjectItem(2, taskId, ProjectDownloadViewModel(apiService, daoSingleton, it.id, it.name)))
                            }
                            childList.add(firstLevel)
                        } else if (it.type == 3) {
                            childList.add(ProjectItem(1, taskId, ProjectDownloadViewModel(apiService, daoSingleton, it.id, it.name)))
                        }
                    }
                    add(parent)
                } else if (org.type == 3) {
                    add(ProjectItem(0, taskId, ProjectDownloadViewModel(apiService, daoSingleton, org.id, org.name)))
                }
            }
        }
    }

    fun clear() {
        disposables.clear()
    }

    fun endInspection() {
        // The waiting dialog is dismissed in doFinally, so it closes on success and on error
        // alike.
        UiUtils.showWaitingDialog(activity)
        // The task is marked ended locally only after the server call succeeds, and the activity
        // finishes afterwards.
        apiService.endSpecialInspect(EndSpecialInspectRequest(inspectId))
                .doOnSuccess { if (it.isSucceed) daoSingleton.currentUser.specialTaskDao().endTask(inspectId) }
                .compose(RxSchedulers.observableIoToMain())
                .doFinally { UiUtils.dismissProgressDialog() }
                .subscribe({ activity.finish() }, { Timber.e(it) }).addTo(disposables)
    }

    class Org(val id: Long, val name: String, val type: Int) {

        val children = ArrayList<Org>()
        /**
         * Equality and hashCode use id, name and type only; children are ignored.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Org) {
                id == other.id && name == other.name && type == other.type
            } else false
        }

        override fun hashCode(): Int {
            // Equals id*961 + name*31 + type over their hash codes, covering the same fields that
            // equals compares.
            return id.hashCode() * 31 * 31 + name.hashCode() * 31 + type.hashCode()
        }

        override fun toString(): String {
            return "Org(id=$id, name=$name, type=$type)"
        }


    }
}
