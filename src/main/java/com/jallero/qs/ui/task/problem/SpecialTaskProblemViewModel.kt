/*
 * Loads one task's problems from the database, makes a ProblemItem from each one and replaces the
 * contents of problems with them.
 */
package com.jallero.qs.ui.task.problem

import com.jallero.qs.data.db.DbManager
import com.jallero.qs.collections.ObservableArrayList
import timber.log.Timber

class SpecialTaskProblemViewModel(private val daoSingleton: DbManager) {
    val problems = ObservableArrayList<ProblemItem>()

    fun loadProblems(taskId: Long) {
        // The !! throws NullPointerException if findById returns null.
        daoSingleton.userOnlyDataBase.specialInspectTaskDetailDao.findById(taskId)!!
                .map {
                    it.problems.map {
                        // The subtitle is the names of the items under the problem's parentId,
                        // joined by commas, e.g. items A and B give "A,B".
                        val subTitle = daoSingleton.userOnlyDataBase
                                .inspectItemDao().findByParentId(it.parentId)
                                .joinToString(",") { it.name }
                        ProblemItem(it.id, it.name, subTitle)
                    }
                }
                .subscribe({ problems.resetWith(it) }, { Timber.e(it) })
    }
}
