/*
 * Loads one inspection score task and turns its organization tree into adapter items, publishing
 * results through SingleLiveEvent fields the screen observes. loadTask must run first: it stores
 * the task id that endTask and item clicks later read, checks whether the signed-in user created
 * the task, and streams organizations from the local cache and then from the server. Item clicks
 * open the score table screen with request code 2. All subscriptions share one CompositeDisposable
 * that dispose clears.
 */
package com.jallero.qs.ui.score.detail

import android.app.Activity
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable.Org
import com.jallero.qs.data.db.entity.toLocalInspectScoreTable
import com.jallero.qs.data.db.entity.toOrg
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.score.table.InspectScoreDetailTableActivity
import com.jallero.qs.util.ProjectSyncer
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class InspectScoreDetailPresenter(private val apiService: ApiService, private val daoSingleton: DbManager, private val activity: Activity) {
    private val disposables = CompositeDisposable()
    val items = SingleLiveEvent<List<AbstractFlexibleItem<*>>>()
    val orgs = SingleLiveEvent<List<Org>>()
    /**
     * Starts as false so observers get a value before the task record loads.
     */
    val currentUserFlag = SingleLiveEvent<Boolean>().apply {
        postValue(false)
    }
    /**
     * Stays -1 until loadTask runs. endTask and the click callbacks built in buildItems read this
     * field.
     */
    private var taskId = -1L

    fun loadTask(taskId: Long) {
        this.taskId = taskId
        val taskDisposable = daoSingleton.currentUser.inspectScoreTaskDao.findById(taskId)!!
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    val user = UserSession.getInstance().getUser(activity)
                    // The session user's id is widened to Long before being compared with the
                    // task's creator.
                    val isCurrentUserTask = user.id.toLong() == it.creatorId
                    currentUserFlag.value = isCurrentUserTask
                }, {
                    Timber.e(it)
                })
        taskDisposable.addTo(disposables)

        val localOrgs = daoSingleton.currentUser.locationDao().findById(taskId)!!
                .map {
                    it.orgs
                }
                .onErrorReturn { emptyList<Org>() }
                .compose(RxSchedulers.observableIoToMain())

        val remoteOrgs = apiService.getScoreTaskById(taskId)
                .map(ResponseMapper())
                .doOnSuccess {
                    // Caches the server response under this task id, so a later loadTask can show
                    // it from the local source.
                    daoSingleton.currentUser.locationDao().insert(it.toLocalInspectScoreTable(taskId))
                }
                .map {
                    it.orgs.map { it.toOrg() }
                }
                .compose(RxSchedulers.observableIoToMain())

        // Concat subscribes to the remote request only after the local one finishes. orgs and
        // items are therefore published twice, first from the cache and then from the server.
        val disposable = Single.concat(localOrgs, remoteOrgs)
                .map {
                    orgs.value = it
                    buildItems(it, taskId)
                }
                .subscribe({
                    items.value = it
                }, {
                    Timber.e(it)
                })
        disposable.addTo(disposables)
    }

    /**
     * An org without children becomes a level-0 row, and an org with children becomes a HeaderItem
     * holding a level-1 row per child. For example, org A with no children and org B with two
     * children give two top-level entries: A's row, and B's header holding two rows.
     */
    private fun buildItems(it: List<Org>, taskId: Long) = arrayListOf<AbstractFlexibleItem<*>>().apply {
        for (org in it) {
            if (org.childOrgs.isEmpty()) {
                add(OrgProjectItem(0, org.type, org.id, org.name, org.isConfirm) { id, type ->
                    checkAndOpen(id, type, this@InspectScoreDetailPresenter.taskId, org.isConfirm)
                })
            } else {
                val items = arrayListOf<AbstractFlexibleItem<*>>().apply {
                    for (childOrg in org.childOrgs) {
                        add(OrgProjectItem(1, childOrg.type, childOrg.id, childOrg.name, childOrg.isConfirm) { id, type ->
                            checkAndOpen(id, type, this@InspectScoreDetailPresenter.taskId, childOrg.isConfirm)
                        })
                    }
                }
                add(HeaderItem(org.id, org.name, org.isConfirm, items))
            }
        }
    }

    private fun checkAndOpen(id: Long, type: Int, taskId: Long, isConfirm: Boolean) {
        // Only type 3 items consult the local flag; every other type opens the table screen at
        // once.
        if (type == 3) {
            val disposable = daoSingleton.currentUser.basicFlagDao().findById(id).subscribe({
                if (it.enabled) {
                    activity.startActivityForResult(InspectScoreDetailTableActivity.createIntent(activity, taskId, id, type, isConfirm), 2)
                } else {
                    downloadAndOpen(id, type, taskId, isConfirm)
                }
            }, {
                Timber.d(it)
                downloadAndOpen(id, type, taskId, isConfirm)
            })
            disposable.addTo(disposables)
        } else {
            activity.startActivityForResult(InspectScoreDetailTableActivity.createIntent(activity, taskId, id, type, isConfirm), 2)
        }
    }

    /**
     * Shows a wait dialog while the project is fetched. The dialog is dismissed on both outcomes,
     * and the table screen opens only after a successful fetch.
     */
    fun downloadAndOpen(id: Long, type: Int, taskId: Long, isConfirm: Boolean) {
        UiUtils.showWaitingDialog(activity)
        val disposable = ProjectSyncer.fetchProject(apiService, daoSingleton, id, "")
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    UiUtils.dismissProgressDialog()
                    activity.startActivityForResult(InspectScoreDetailTableActivity.createIntent(activity, taskId, id, type, isConfirm), 2)
                }, {
                    UiUtils.dismissProgressDialog()
                    showToast(activity, "下载项目失败")
                    Timber.e(it)
                })
        disposable.addTo(disposables)
    }

    fun dispose() {
        // clear cancels pending work but leaves the container usable for later subscriptions.
        disposables.clear()
    }

    fun endTask() {
        UiUtils.showWaitingDialog(activity)
        val disposable = apiService.endInspectScoreTask(taskId)
                .doOnSuccess {
                    // The local task row is deleted only when the server reports success.
                    if (it.isSucceed) daoSingleton.currentUser.inspectScoreTaskDao.deleteById(taskId)
                }
                .compose(RxSchedulers.observableIoToMain())
                .doFinally {
                    UiUtils.dismissProgressDialog()
                }
                .subscribe({
                    showToast(activity, "结束评分任务成功")
                    activity.finish()
                }, {
                    showToast(activity, "结束评分任务失败")
                    Timber.e(it)
                })
        disposable.addTo(disposables)
    }
}
