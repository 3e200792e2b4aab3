package com.jallero.qs.ui.main.safe.correct

import android.binding.l
import android.app.Activity
import com.jallero.listener.Action
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreItem
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.helper.InspectImageSync
import com.jallero.qs.helper.UserInfoBean
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import d.a.b.b_2
import d.a.d.e_2
import d.a.h.a
import h.a.a_2
import me.a.a.d_2

/**
 * Backs the task list and its pending and done counts for the current project database.
 */
class CorrectListViewModel(
        activity: Activity,
        apiService: ApiService,
        daoSingleton: DbManager
) {
    private val activity = activity
    private val database = daoSingleton
    private val correctRequest = InspectImageSync(apiService, activity)

    val items = ObservableArrayList<CorrectItemViewModel>()
    val itemBinding = d_2.a<CorrectItemViewModel>(1, R.layout.item_problem_verify)
    val countText = l<String>()

    var correctCallback: CorrectItemViewModel.CorrectItemListener? = null
    var completionAction: Action? = null
        private set
    var listener: CorrectListListener? = null

    /**
     * Read once here, so every later submitStage call uses this value.
     */
    private val projectId = database.userId
    private val disposables = b_2()

    val pendingCount = SingleLiveEvent<Int>()
    val doneCount = SingleLiveEvent<Int>()

    /**
     * Both counts start at 0 so observers get a value before the queries emit. A query error keeps
     * the last value.
     */
    init {
        pendingCount.value = 0
        doneCount.value = 0
        database.currentProjectDatabase.pendingDao().count(false).a(RxSchedulers.applySchedulers()).a(e_2<Int> { value -> pendingCount.value = value }, SilentErrorHandler)
                .a(disposables)
        database.currentProjectDatabase.doneDao().count(false).a(RxSchedulers.applySchedulers()).a(e_2<Int> { value -> doneCount.value = value }, SilentErrorHandlerTwo)
                .a(disposables)
    }

    /**
     * Ends the count subscriptions and every list subscription made by loadItems.
     */
    fun dispose() {
        disposables.c()
    }

    /**
     * Each emission rebuilds all item view models. correctCallback is captured then, so set it
     * before loading.
     */
    fun loadItems(stage: Int, byUser: Boolean) {
        getQueryFlowable(stage, byUser)
                .a(RxSchedulers.applySchedulers())
                .a(object : e_2<List<InspectScoreItem>> {
                    override fun a(list: List<InspectScoreItem>) {
                        a_2.a("queryFromDb($stage)")
                        items.resetWith(list
                                .map { table -> CorrectItemViewModel(activity, table, database, correctCallback) })
                        countText.a(activity.getString(R.string.count_description, list.size))
                    }
                }, LogErrorHandler)
                .a(disposables)
    }

    private fun getQueryFlowable(stage: Int, byUser: Boolean): d.a.d_2<List<InspectScoreItem>> {
        val taskDao = database.currentProjectDatabase.taskDao()
        // Stage 4 is archived, 2 is done, 0 is open, and 1 is pending or, with byUser, the current
        // user's tasks. Any other value is passed to findByStatus.
        val query = when (stage) {
            4 -> taskDao.findArchived()
            2 -> taskDao.findDone()
            1 -> if (byUser) {
                val creatorId = UserInfoBean.getInstance().getCurrentUser(activity).id
                taskDao.findByType(creatorId)
            } else {
                taskDao.findPending()
            }
            0 -> taskDao.findOpen()
            else -> taskDao.findByStatus(stage)
        }
        return query
    }

    /**
     * Stage 1 uses fetchInspectResult and stage 2 its async variant. In both, onFinish runs first,
     * then completionAction and onComplete, or onFailure.
     */
    fun submitStage(stage: Int) {
        listener?.onStart()
        when (stage) {
            1 -> {
                correctRequest.fetchInspectResult(projectId, IgnoreIntegerConsumer, Action {
                    listener?.onFinish()
                    completionAction?.run()
                    listener?.onComplete()
                }, Consumer<Any> {
                    listener?.onFinish()
                    listener?.onFailure()
                })
            }
            2 -> {
                correctRequest.fetchInspectResultAsync(projectId, IgnoreIntegerConsumerTwo, Action {
                    listener?.onFinish()
                    completionAction?.run()
                    listener?.onComplete()
                }, Consumer<Throwable> {
                    listener?.onFinish()
                    listener?.onFailure()
                })
            }
        }
    }

    interface CorrectListListener {
        fun onStart()
        fun onFinish()
        fun onComplete()
        fun onFailure()
    }
}
