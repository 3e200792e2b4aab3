package com.jallero.qs.ui.task.detail

import android.app.Activity
import c.a.b.c.a_2
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.SpecialInspectTaskDetailTable
import com.jallero.qs.data.db.entity.SpecialTaskDetailMapper
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.EndSpecialInspectRequest
import com.jallero.qs.ui.task.detail.item.OrgFirstHeaderItem
import com.jallero.qs.ui.task.detail.item.OrgSecondHeaderItem
import com.jallero.qs.ui.task.detail.item.ProjectDownloadViewModel
import com.jallero.qs.ui.task.detail.item.ProjectItem
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.util.UiUtils

class SpecialTaskDetailPresenter(private val apiService: ApiService, private val daoSingleton: DbManager, private val activity: Activity) {
    private val disposables: d.a.b.b_2 = d.a.b.b_2()
    val items: SingleLiveEvent<List<a_2<*>>> = SingleLiveEvent()
    /**
     * Starts false, so the end action stays hidden until a locally stored detail for the task is
     * found.
     */
    val endEnabled = SingleLiveEvent<Boolean>().apply { value = false }
    /**
     * Holds -1 until load runs; endInspection sends whatever value is here.
     */
    private var inspectId: Long = -1L

    fun load(taskId: Long) {
        inspectId = taskId
        // endEnabled becomes true only when the local detail lookup emits a value.
        d.a.h.a_2.a(daoSingleton.currentUser.specialInspectTaskDetailDao().findById(taskId)
                .a(RxSchedulers.observableIoToMain())
                .a(d.a.d.e_2 { endEnabled.postValue(true) }, d.a.d.e_2<Throwable> { h.a.a_2.b(it) }), disposables)

        // The remote fallback stores the fetched detail locally before mapping it, so later loads
        // can find it in the database.
        val projectObservable = apiService.getMyInspectDetail(taskId)
                .b(ResponseMapper())
                .c(d.a.d.e_2 {
                    daoSingleton.currentUser.specialInspectTaskDetailDao().insert(SpecialTaskDetailMapper.toDetailTable(it, taskId))
                })
                .b({ it.orgProject.map { project -> SpecialTaskDetailMapper.toOrgProjectTable(project) } })

        // Reads the locally stored projects first; if that lookup fails, the remote request is
        // used instead.
        d.a.h.a_2.a(daoSingleton.currentUser.specialInspectTaskDetailDao().findById(taskId)
                .b({ it.orgProjects })
                .d(d.a.d.f_2<Throwable, d.a.s<out List<SpecialInspectTaskDetailTable.OrgProject>>> { projectObservable })
                .b({ toOrgTree(it) })
                .b({ buildItemList(taskId, it) })
                .a(RxSchedulers.observableIoToMain())
                .a(d.a.d.e_2 { items.postValue(it) }, d.a.d.e_2<Throwable> { h.a.a_2.b(it) }), disposables)
    }

    // Roots are the orgs whose parent is not in the list; children and, for sub-orgs, grandchildren are attached
    private fun toOrgTree(projects: List<SpecialInspectTaskDetailTable.OrgProject>): List<Org> {
        val ids = projects.map { it.id }
        // Only two levels under a root are kept. A(2) > B(2) > C(3) survives, but a child of C is
        // dropped.
        return projects.filter { it.parendId !in ids }
                .map { Org(it.id, it.name, it.type) }
                .apply {
                    forEach { root ->
                        val children = projects.filter { it.parendId == root.id }
                                .map { Org(it.id, it.name, it.type) }
                        // Only type-2 children get their own children attached; children of type-3
                        // children are not added.
                        children.filter { it.type == 2 }.forEach { child ->
                            child.children.addAll(projects.filter { it.parendId == child.id }
                                    .map { Org(it.id, it.name, it.type) })
                        }
                        root.children.addAll(children)
                    }
                }
    }

    /**
     * Type 2 becomes a header and type 3 a project item; other types are skipped. The first
     * argument is the depth, 0 to 2.
     */
    private fun buildItemList(taskId: Long, it: List<Org>): ArrayList<a_2<*>> {
        return ArrayList<a_2<*>>().apply {
            it.forEach { org ->
                if (org.type == 2) {
                    val childList = ArrayList<a_2<*>>()
                    val parent = OrgFirstHeaderItem(0, org.id, org.name, childList)
                    org.children.forEach {
                        if (it.type == 2) {
                            val secondLevelChildren = ArrayList<a_2<*>>()
                            val firstLevel = OrgSecondHeaderItem(1, it.id, it.name, secondLevelChildren)
                            // Every grandchild becomes a depth-2 project, whatever its type.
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
        disposables.c()
    }

    fun endInspection() {
        UiUtils.showWaitingDialog(activity)
        // The task is marked ended locally only after the server call emits, and the activity
        // finishes afterwards.
        apiService.endSpecialInspect(EndSpecialInspectRequest(inspectId))
                .c(d.a.d.e_2 { daoSingleton.currentUser.specialTaskDao().endTask(inspectId) })
                .a(RxSchedulers.observableIoToMain())
                .a(d.a.d.a_2 { UiUtils.dismissProgressDialog() })
                .a(d.a.d.e_2 { activity.finish() }, d.a.d.e_2<Throwable> { h.a.a_2.b(it) })
    }

    class Org(val id: Long, val name: String, val type: Int) {

        val children = ArrayList<Org>()
        /**
         * Equality ignores children, so two orgs with different subtrees still compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Org) {
                id == other.id && name == other.name && type == other.type
            } else false
        }

        override fun hashCode(): Int {
            // Equivalent to id*961 + name*31 + type, using the same fields as equals.
            return id.hashCode() * 31 * 31 + name.hashCode() * 31 + type.hashCode()
        }

        override fun toString(): String {
            return "Org(id=$id, name=$name, type=$type)"
        }


    }
}
