/*
 * Loads a scoring table's detail and its saved score result, caches both in the local database,
 * and uploads a filled-in table. loadDetail stores the table, task and org identifiers in the
 * read-only properties and fetches the detail. Only after that detail has been delivered on the
 * main thread does it trigger loadScoreTable, which reuses those stored identifiers. Results reach
 * the UI through loadingState and the two SingleLiveData fields. Every subscription goes into one
 * CompositeDisposable, which clear() cancels.
 */
package com.jallero.qs.ui.score.tableDetail

import android.databinding.ObservableInt
import android.app.Activity
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.InspectScoreTableDetailTable
import com.jallero.qs.data.db.entity.InspectScoreTableResult
import com.jallero.qs.data.db.entity.toCheckTable
import com.jallero.qs.data.db.entity.toInspectScoreTableResult
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.UploadCheckTableRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.data.remote.gson.response.score.CheckTableDetail
import com.jallero.qs.data.remote.gson.response.score.CheckTableResult
import com.jallero.qs.data.remote.gson.response.score.toScoreResultTable
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveData
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

class CheckTableDetailPresenter(private val apiService: ApiService, private val daoSingleton: DbManager, private val activity: Activity) {

    /**
     * Generated once per presenter, so every upload made through the same instance sends the same
     * uuid in its request.
     */
    private val uuid: String = UUID.randomUUID().toString()

    var tableId: Long = -1
        private set

    var taskId: Long = -1
        private set

    var orgId: Long = -1
        private set

    var orgType: Int = 3
        private set

    private val disposables = CompositeDisposable()

    val detailLiveData = SingleLiveData<InspectScoreTableDetailTable>()

    val scoreTableLiveData = SingleLiveData<InspectScoreTableResult>()

    // 3 while loading, 0 after a successful load, 1 after a failed one
    val loadingState = ObservableInt(3)

    /**
     * Reads the properties when invoked, so it repeats the last loadDetail call with the
     * identifiers that call stored; before any load it would pass -1 ids and orgType 3.
     */
    val retryAction: () -> Unit = { loadDetail(tableId, taskId, orgId, orgType) }

    fun loadDetail(tableId: Long, taskId: Long, orgId: Long, orgType: Int) {
        this.tableId = tableId
        this.taskId = taskId
        this.orgId = orgId
        this.orgType = orgType
        loadingState.set(3)
        // The detail is written to the database before the switch to the main thread.
        // doAfterSuccess runs loadScoreTable after the subscriber below has published the detail,
        // so the score load follows only a successful detail load and never a failed one.
        val disposable = apiService.getTableDetail(tableId)
                .map(ResponseMapper())
                .map { it: CheckTableDetail -> it.toCheckTable() }
                .doOnSuccess { it: InspectScoreTableDetailTable ->
                    daoSingleton.database().inspectScoreTableDetailDao.insert(it)
                }
                .compose(RxSchedulers.observableIoToMain())
                .doAfterSuccess { loadScoreTable() }
                .subscribe({
                    loadingState.set(0)
                    detailLiveData.setValue(it)
                }, { e ->
                    Timber.e(e)
                    loadingState.set(1)
                })
        disposable.addTo(disposables)
    }

    /**
     * Must run after loadDetail has set tableId, taskId, orgId and orgType, because it reads those
     * properties instead of taking parameters.
     */
    private fun loadScoreTable() {
        val remoteResult = apiService.getCheckTableResult(taskId, orgId, orgType, tableId)
                .map(ResponseMapper())
                .map { it: CheckTableResult ->
                    it.toScoreResultTable(tableId, taskId, orgId)
                }
                .doOnSuccess { it: InspectScoreTableResult ->
                    daoSingleton.database().inspectScoreTableResultDao.insert(it)
                }
                .compose(RxSchedulers.observableIoToMain())

        // falls back to an empty result when nothing is stored locally
        val localResult = daoSingleton.database().inspectScoreTableResultDao.query(tableId, taskId, orgId).compose(RxSchedulers.observableIoToMain())
                .onErrorResumeNext { _: Throwable ->
                    Single.just(InspectScoreTableResult(tableId, taskId, orgId, -1F, emptyList(), emptyList()))
                }
        // concatWith subscribes to the remote request only after the local value has been emitted.
        // Observers first get the cached result, or a placeholder with score -1 and empty lists,
        // and then the server result, so scoreTableLiveData receives two values when both succeed.
        val disposable = localResult.concatWith(remoteResult).subscribe({
            scoreTableLiveData.setValue(it)
        }, { }
        )
        disposable.addTo(disposables)
    }

    /**
     * Takes its identifiers as parameters rather than from the stored properties; the order of the
     * two lists follows each map's iteration order.
     */
    fun uploadCheckTable(tableId: Long, orgId: Long, orgType: Int, taskId: Long, fieldsMap: HashMap<Long, String>, itemsMap: HashMap<Long, Float>) {
        UiUtils.showWaitingDialog(activity)
        val fields = ArrayList<UploadCheckTableRequest.CheckFieldResult>()
        for ((key, value) in fieldsMap) {
            fields.add(UploadCheckTableRequest.CheckFieldResult(key, value))
        }
        val items = ArrayList<UploadCheckTableRequest.CheckItemResult>()
        // Sum of all item scores, e.g. items {5: 2.5, 8: 3.0} give totalScore 5.5; an empty
        // itemsMap gives 0.
        var totalScore = 0f
        for ((key, value) in itemsMap) {
            totalScore += value
            items.add(UploadCheckTableRequest.CheckItemResult(key, value))
        }
        val request = UploadCheckTableRequest(uuid, taskId, tableId, UploadCheckTableRequest.Organization(orgId, orgType), totalScore, fields, items)
        // Only a response whose isSucceed() is true is stored locally, and the stored row is built
        // from the request rather than from the response.
        val disposable = apiService.uploadCheckTable(request).doOnSuccess { response ->
            //save to local database
            if (response.isSucceed()) {
                daoSingleton.database().inspectScoreTableResultDao.insert(request.toInspectScoreTableResult())
            }
        }.compose(RxSchedulers.observableIoToMain()).subscribe({ response ->
            UiUtils.dismissProgressDialog()
            // A successful upload finishes the activity; a failed response and a thrown error both
            // show the failure toast.
            if (response.isSucceed()) {
                showToast(activity, "上传表单成功")
                activity.finish()
            } else {
                showToast(activity, "上传表单失败")
            }
        }, { e ->
            Timber.e(e)
            showToast(activity, "上传表单失败")
            UiUtils.dismissProgressDialog()
        })
        disposable.addTo(disposables)
    }

    /**
     * clear() rather than dispose() cancels pending requests but keeps the container usable, so
     * loadDetail can be called again afterwards.
     */
    fun clear() {
        disposables.clear()
    }
}
