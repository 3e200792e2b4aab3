/*
 * Holds the state of the project picker: the available projects as checkable items and the list of
 * chosen projects, both shown by the activity's adapters. loadProjects first seeds the chosen
 * list, then reads one record for the organization, loads its child projects and wraps each one as
 * an item that is checked when it is already chosen. toggleSelection and deselectProject keep the
 * two lists in step. The row to refresh after a toggle is published through selectedPositions.
 * Subscriptions are collected so dispose can cancel them.
 */
package com.jallero.qs.ui.admin.special.creator.project

import android.app.Activity
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.db.dao.LogDao
import com.jallero.qs.ui.admin.special.creator.project.items.ProjectItem
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import com.jallero.qs.util.ext.showToast
import io.reactivex.Single
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class SpecialSelectProjectPresenter(private val daoSingleton: DbManager, private val activity: Activity) {

    val selectedPositions: SingleLiveEvent<Int> = SingleLiveEvent()

    val items = ObservableArrayList<ProjectItem>()

    val selectedProjects = ObservableArrayList<BasicOrgProjectTable>()

    private val disposables = CompositeDisposable()

    fun loadProjects(orgId: Long, orgType: Int, projects: ArrayList<BasicOrgProjectTable>) {
        // Seeded before the query so that the contains check in map marks projects chosen earlier
        // as checked.
        selectedProjects.addAll(projects)
        daoSingleton.userOnlyDataBase.logDao().let { dao ->
            dao.findOne(orgId, orgType)
                .flatMap(ProjectItemsLoader(dao))
                .map { sections ->
                    arrayListOf<ProjectItem>().also { sectionsCopy ->
                        sections.forEach { section ->
                            sectionsCopy.add(ProjectItem(selectedProjects.contains(section), section))
                        }
                    }
                }
                .subscribe({
                    // Replaces the whole list with the loaded items; a failed load is only logged
                    // and leaves the list unchanged.
                    this.items.resetWith(it)
                }, ErrorLogger)
                .let { disposables.add(it) }
        }
    }

    fun toggleSelection(position: Int, item: ProjectItem) {
        if (selectedProjects.contains(item.project)) {
            item.checked = false
            selectedProjects.remove(item.project)
        } else {
            // Only additions are capped. With 10 chosen, an 11th tap shows a toast and changes
            // nothing, not even the row refresh. Removals are always allowed.
            if (selectedProjects.size >= 10) {
                showToast(activity, "最多只能选择10条数据")
                return
            }
            item.checked = true
            selectedProjects.add(item.project)
        }
        selectedPositions.setValue(position)
    }

    fun deselectProject(project: BasicOrgProjectTable) {
        selectedProjects.remove(project)
        // The entry is found by comparing against a checked copy and replaced with an unchecked
        // one, so the row updates through the list change. If no equal item is found, items stays
        // as it is, and no position is published either way.
        ProjectItem(true, project).let { deselectedItem ->
            items.indexOf(deselectedItem).takeIf {
                it != -1
            }?.let {
                items[it] = ProjectItem(false, project)
            }
        }
    }

    fun dispose() {
        disposables.dispose()
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }

    }

    /**
     * flatMap uses this to turn the single organization record into its list of child projects,
     * with the query type chosen by whether that record has a parent.
     */
    private class ProjectItemsLoader(private val dao: LogDao) : Function<BasicOrgProjectTable, Single<List<BasicOrgProjectTable>>> {

        override fun apply(section: BasicOrgProjectTable): Single<List<BasicOrgProjectTable>> {
            // Projects without a parent are queried with type 2, child projects with type 3
            val type = if (section.parentId == -1L) 2 else 3
            return dao.findByParentAndType(section.projectId, type)
        }

    }

}
