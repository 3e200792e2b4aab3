/*
 * Holds selection state for the problem picker. problemItems backs the full list, selectedProblems
 * backs the chosen strip, and selectedPosition tells the view which row changed. loadProblems must
 * run first so that preselected problems are in place before the query marks rows as checked.
 * release disposes that query.
 */
package com.jallero.qs.ui.admin.special.creator.problem

import android.annotation.SuppressLint
import android.app.Activity
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import com.jallero.qs.util.ext.showToast
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SpecialSelectProblemPresenter @Inject constructor(
        private val daoSingleton: DbManager,
        private val activity: Activity
) {
    val selectedPosition = SingleLiveEvent<Int>().also { it.value = -1 }
    val problemItems = ObservableArrayList<ProblemItem>()
    val selectedProblems = ObservableArrayList<BasicProblemTable>()
    private var loadDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun loadProblems(problems: ArrayList<BasicProblemTable>) {
        // Filled before the query so that the mapping below can mark these problems as checked.
        selectedProblems.addAll(problems)
        // Disposes any earlier load so that two results cannot both land in problemItems.
        loadDisposable?.dispose()
        loadDisposable = daoSingleton.getUserOnlyDataBase().basicProblemDao.getProblems(-1).map {
            it.map { problem ->
                ProblemItem(problem, selectedProblems.contains(problem))
            }
        }
                .compose(RxSchedulers.observableIoToMain())
                // Load errors are ignored
                .subscribe(Consumer { problemItems.resetWith(it) }, Consumer<Throwable> { })
    }

    fun toggleSelection(position: Int, item: ProblemItem) {
        if (selectedProblems.contains(item.problem)) {
            item.checked = false
            selectedProblems.remove(item.problem)
        } else {
            // The cap is checked only when adding, so unchecking still works when ten are
            // selected.
            if (selectedProblems.size >= 10) {
                activity.showToast("最多只能选择10条数据")
                return
            }
            item.checked = true
            selectedProblems.add(item.problem)
        }
        // Set after either branch so the activity rebinds this row; the early return above leaves
        // it unchanged.
        selectedPosition.value = position
    }

    fun deselectProblem(project: BasicProblemTable) {
        selectedProblems.remove(project)
        // Because ProblemItem is a data class, indexOf matches only a row whose problem is equal
        // and whose checked flag is true. That row is replaced with an unchecked copy rather than
        // mutated, so the change goes through the list's set call.
        ProblemItem(project, true).let {
            val index = problemItems.indexOf(it)
            if (index != -1) {
                problemItems[index] = ProblemItem(project, false)
            }
        }
    }

    fun release() {
        // Stops the running load; loadProblems can start a new one afterwards.
        loadDisposable?.dispose()
        loadDisposable = null
    }
}
