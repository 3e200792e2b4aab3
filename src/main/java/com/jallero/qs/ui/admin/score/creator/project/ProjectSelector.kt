/*
 * Drives a tree-style project picker built from three lists. headerItems holds the path from the
 * root project to the current one, checkableItems holds the current project's children with their
 * checked state, and selectedProjects collects the chosen projects across all levels.
 * initSelection runs first: it seeds the selection, finds the root and calls selectHeaderProject,
 * which loads children from the local database. toggleSelection and navigateBack then work on
 * these lists, and addOrgsToTask sends the final choice to the server.
 */
package com.jallero.qs.ui.admin.score.creator.project

import android.app.Activity
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.AddOrgToTaskRequest
import com.jallero.qs.data.remote.gson.request.Org
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.collections.ObservableArrayList
import com.jallero.qs.util.ext.showToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ProjectSelector(
    private val apiService: ApiService,
    private val daoSingleton: DbManager,
    private val activity: Activity
) {

    val headerItems = ObservableArrayList<BasicOrgProjectTable>()
    val checkableItems = ObservableArrayList<ProjectItem>()
    private val disposables = CompositeDisposable()
    /**
     * Set by initSelection; when true, type 3 children are listed and queryProjectsByIds asks for
     * type 3 instead of 2.
     */
    private var selectAll: Boolean = false
    val selectedProjects = ObservableArrayList<BasicOrgProjectTable>()

    fun addOrgsToTask(taskId: Long, addOrgs: List<BasicOrgProjectTable>) {
        val orgs = mutableListOf<Org>()
        addOrgs.forEach {
            orgs.add(Org(it.projectId, it.type))
        }
        // On a succeeded response the activity's result is set to RESULT_OK and it finishes; an
        // error shows its message in a toast.
        apiService.addOrgToTask(AddOrgToTaskRequest(taskId, orgs))
            .compose(RxSchedulers.observableIoToMain())
            .subscribe({
                if (it.isSucceed()) {
                    showToast(activity, "添加成功")
                    activity.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }, {
                showToast(activity, "添加失败，${it.message}")
            })
    }

    fun initSelection(selectAll: Boolean, projects: ArrayList<BasicOrgProjectTable>) {
        this.selectAll = selectAll
        this.selectedProjects.addAll(projects)
        // Only the first row from findAncestor becomes the root; an empty result leaves
        // headerItems empty and loads no children.
        daoSingleton.userOnlyDataBase.organizationDao()
            .findAncestor()
            .compose(RxSchedulers.observableIoToMain())
            .subscribeBy(onSuccess = {
                headerItems.clear()
                it.firstOrNull()?.also { rootProject -> selectHeaderProject(rootProject) }
            }).addTo(disposables)
    }


    /**
     * Cuts headerItems back to an existing entry or appends a new one, then loads that project's
     * children. With [A, B, C], picking B gives [A, B] and picking D gives [A, B, C, D].
     */
    fun selectHeaderProject(projectTable: BasicOrgProjectTable) {
        val pools = mutableListOf<BasicOrgProjectTable>()
        if (headerItems.contains(projectTable)) {
            val index = headerItems.indexOf(projectTable)
            pools.addAll(headerItems.subList(0, index))
        } else {
            pools.addAll(headerItems)
        }
        pools.add(projectTable)
        headerItems.resetWith(pools)
        loadProjectItems(projectTable.projectId)
    }

    private fun loadProjectItems(projectId: Long) {
        daoSingleton.userOnlyDataBase.organizationDao()
            .findChildren(projectId)
            .map {
                val ret = mutableListOf<BasicOrgProjectTable>()
                // Type 3 children are dropped unless selectAll is set.
                it.forEach { project ->
                    if (selectAll || project.type != 3) {
                        ret.add(project)
                    }
                }
                ret
            }
            .map {
                val ret = mutableListOf<ProjectItem>()
                // An item starts checked when selectedProjects already holds its project, so
                // choices carry over when moving between levels.
                it.forEach { project ->
                    ret.add(
                        ProjectItem(
                            project,
                            selectedProjects.contains(project)
                        )
                    )
                }
                ret
            }
            .compose(RxSchedulers.observableIoToMain())
            .subscribeBy(onSuccess = {
                checkableItems.resetWith(it)
            })
            .addTo(disposables)
    }

    fun queryProjectsByIds(ids: ArrayList<Int>, selectAll: Boolean): List<BasicOrgProjectTable> {
        val type = if (selectAll) 3 else 2
        return daoSingleton.userOnlyDataBase.organizationDao()
            .findByIds(ids, type)
    }

    fun dispose() {
        disposables.clear()
    }

    fun toggleSelection(item: BasicOrgProjectTable) {
        if (!selectedProjects.contains(item)) {
            // The selection is capped at 10: an eleventh pick shows a toast and changes nothing.
            if (selectedProjects.size >= 10) {
                showToast(activity, "最多只能选择10条数据")
                return
            }
            val checkedProject = ProjectItem(item, true)
            // ProjectItem equality ignores checked, so this finds the visible row in either state
            // and replaces it with a new item. A project not on the current level is only added to
            // selectedProjects.
            checkableItems.indexOf(checkedProject).takeIf { it != -1 }?.run {
                checkableItems[this] = checkedProject
            }
            selectedProjects.add(item)
        } else {
            val unCheckedProject = ProjectItem(item, false)
            checkableItems.indexOf(unCheckedProject).takeIf { it != -1 }?.run {
                checkableItems[this] = unCheckedProject
            }
            selectedProjects.remove(item)
        }
        Timber.d(selectedProjects.size.toString())
    }

    fun isAtRootLevel(): Boolean {
        return headerItems.isEmpty() || headerItems.size == 1
    }

    fun navigateBack() {
        if (!isAtRootLevel()) {
            // Selecting the second-to-last entry removes the last one, so [A, B, C] becomes [A, B]
            // and B's children load.
            headerItems[headerItems.lastIndex - 1].run {
                selectHeaderProject(this)
            }
        }
    }
}
