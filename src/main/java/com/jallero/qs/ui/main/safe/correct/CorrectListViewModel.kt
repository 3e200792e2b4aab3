/*
 * Drives a list screen of InspectScoreItem rows: it queries a DAO stream chosen by stage, wraps
 * each row in a CorrectItemViewModel and exposes the results as a bindable list plus count text.
 * At construction it also subscribes to two local counts that feed pendingCount and doneCount. All
 * subscriptions share one CompositeDisposable that dispose clears, while loadItems replaces only
 * its own previous query. submitStage pulls remote results through InspectImageSync and reports
 * progress to CorrectListListener in a fixed order.
 */
package com.jallero.qs.ui.main.safe.correct

import android.app.Activity
import android.databinding.ObservableField
import com.jallero.listener.Action
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreItem
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.helper.InspectImageSync
import com.jallero.qs.helper.UserSession
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import me.tatarka.bindingcollectionadapter2.ItemBinding
import timber.log.Timber

class CorrectListViewModel(
        activity: Activity,
        apiService: ApiService,
        daoSingleton: DbManager
) {
    private val activity = activity
    private val database = daoSingleton
    private val correctRequest = InspectImageSync(apiService, activity)

    val items = ObservableArrayList<CorrectItemViewModel>()
    val itemBinding = ItemBinding.of<CorrectItemViewModel>(1, R.layout.item_problem_verify)
    val countText = ObservableField<String>()

    var correctCallback: CorrectItemViewModel.CorrectItemListener? = null
    var completionAction: Action? = null
        private set
    var listener: CorrectListListener? = null

    /**
     * Read once at construction and reused by every submitStage call.
     */
    private val projectId = database.userId
    private val disposables = CompositeDisposable()
    /**
     * Tracks the current list query so a later loadItems can cancel it without touching the count
     * subscriptions.
     */
    private var itemsDisposable: Disposable? = null

    val pendingCount = SingleLiveEvent<Int>()
    val doneCount = SingleLiveEvent<Int>()

    init {
        // Starting at 0 gives observers a value before the background counts arrive; count errors
        // are swallowed, which leaves the last value in place.
        pendingCount.value = 0
        doneCount.value = 0
        database.userDataBase.localCorrectDao.countByFlag(false).compose(RxSchedulers.observableIoToMain()).subscribe({ value -> pendingCount.value = value }, SilentErrorHandler)
                .addTo(disposables)
        database.userDataBase.localVerifyDao.countByFlag(false).compose(RxSchedulers.observableIoToMain()).subscribe({ value -> doneCount.value = value }, SilentErrorHandlerTwo)
                .addTo(disposables)
    }

    fun dispose() {
        disposables.clear()
    }

    fun loadItems(stage: Int, byUser: Boolean) {
        // CompositeDisposable.remove also disposes the previous subscription, so only one list
        // query stays live.
        itemsDisposable?.let { disposables.remove(it) }
        itemsDisposable = getQueryFlowable(stage, byUser)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(object : io.reactivex.functions.Consumer<List<InspectScoreItem>> {
                    override fun accept(list: List<InspectScoreItem>) {
                        Timber.d("queryFromDb($stage)")
                        // Each emission rebuilds every item model with the correctCallback set at
                        // that moment, so a changed callback applies from the next emission
                        // onward.
                        items.resetWith(list
                                .map { table -> CorrectItemViewModel(activity, table, database, correctCallback) })
                        countText.set(activity.getString(R.string.count_description, list.size))
                    }
                }, LogErrorHandler)
                .addTo(disposables)
    }

    private fun getQueryFlowable(stage: Int, byUser: Boolean): Flowable<List<InspectScoreItem>> {
        val taskDao = database.userDataBase.inspectVerifyDao
        // byUser only matters for stage 1, where findByType narrows the rows to the current user's
        // id; for example, stage 3 matches no fixed case and becomes findByStatus(3).
        val query = when (stage) {
            4 -> taskDao.findArchived()
            2 -> taskDao.findDone()
            1 -> if (byUser) {
                val creatorId = UserSession.getInstance().getUser(activity).id
                taskDao.findByType(creatorId)
            } else {
                taskDao.findPending()
            }
            0 -> taskDao.findOpen()
            else -> taskDao.findByStatus(stage)
        }
        return query
    }

    fun submitStage(stage: Int) {
        // onStart fires before the stage check. On success the order is onFinish,
        // completionAction, onComplete; on failure it is onFinish, then onFailure.
        listener?.onStart()
        when (stage) {
            1 -> {
                // Stage 1 uses fetchInspectResult and stage 2 uses fetchInspectResultAsync, and
                // both Int callbacks discard their values.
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
