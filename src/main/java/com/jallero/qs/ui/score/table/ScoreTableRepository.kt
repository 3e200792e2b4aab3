/*
 * Loads a task from the local database and submits a score confirmation to the server, publishing
 * progress and outcome through two ResultLiveData holders. Each call is dropped while its own
 * state is loading, and every subscription goes into one CompositeDisposable that clear() drains.
 * On a succeeded confirmation the matching orgs in the stored task are flagged before the response
 * is mapped to the task id.
 */
package com.jallero.qs.ui.score.table

import com.jallero.qs.data.MessageException
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.DefaultResponse
import com.jallero.qs.data.remote.gson.request.ComfirmSocreRequest
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

class ScoreTableRepository constructor(private val daoSingleton: DbManager,
                                       private val apiService: ApiService) {

    private val disposables = CompositeDisposable()

    val detailState = ResultLiveData<InspectScoreTaskDetailTable>()

    val submitState = ResultLiveData<Long>()

    fun loadDetail(taskId: Long) {
        // A call made while detailState is loading is dropped rather than queued.
        if (detailState.isLoading()) return
        detailState.setLoading()
        val disposable = daoSingleton.currentUser.taskDao().getTaskById(taskId)!!
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(detailState::setSuccess, detailState::setError)
        disposables.add(disposable)
    }

    fun clear() {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the composite
        // usable, so later loads and submits are still tracked.
        disposables.clear()
    }

    fun submitScore(id: Long, orgId: Long, orgType: Int) {
        if (submitState.isLoading()) return
        submitState.setLoading()
        val disposable = apiService
                .inspectScoreConfirm(ComfirmSocreRequest(id, ComfirmSocreRequest.Org(orgId, orgType)))
                .doOnSuccess {
                    // A reply not marked as succeeded leaves local data unchanged;
                    // ResponseCheckMapper later turns it into an error.
                    if (!it.isSucceed) return@doOnSuccess
                    // 在本地数据中标记确认状态
                    val task = daoSingleton.currentUser.taskDao().getTaskByIdSync(id) ?: return@doOnSuccess
                    // Marks orgs and their direct child orgs whose id equals orgId and whose type
                    // equals orgType. Deeper levels are not visited.
                    for (org in task.orgs) {
                        if (org.id == orgId && orgType == org.type) {
                            org.isConfirm = true
                        }

                        for (org2 in org.childOrgs) {
                            if (org2.id == orgId && orgType == org2.type) {
                                org2.isConfirm = true
                            }
                        }
                    }
                    // The whole task is written back once after the loop, so every flag set above
                    // is saved together.
                    daoSingleton.currentUser.taskDao().updateTask(task)
                }
                .compose(RxSchedulers.observableIoToMain())
                .map(ResponseCheckMapper(id))
                .subscribe(submitState::setSuccess, submitState::setError)
        disposables.add(disposable)
    }

    /**
     * Turns a succeeded response into the id given to submitScore and throws MessageException with
     * the server message otherwise, which the subscriber delivers to submitState.setError.
     */
    private class ResponseCheckMapper(private val id: Long) : Function<DefaultResponse, Long> {
        override fun apply(t: DefaultResponse) : Long {
            return requireSucceed(t)
        }

        private fun requireSucceed(response: DefaultResponse): Long {
            if (!response.isSucceed) {
                throw MessageException(response.message)
            } else {
                return id
            }
        }

    }
}
