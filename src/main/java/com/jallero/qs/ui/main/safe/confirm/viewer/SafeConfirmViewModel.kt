/*
 * Holds the data-bound state for one safety-problem confirmation screen and sends the
 * accept-or-return decision to the server. bind copies an entity's fields into observable fields
 * for the layout and keeps the entity. submit then reads that kept entity and the remark text,
 * posts a request, and reports progress and outcome through the listener. bind must run before
 * submit, or submit does nothing.
 */
package com.jallero.qs.ui.main.safe.confirm.viewer

import android.databinding.ObservableField
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity
import com.jallero.qs.data.remote.gson.request.SafeConfirmRequest
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SafeConfirmViewModel(private val apiService: ApiService) {
    /**
     * Set by bind. submit is a no-op while this is null.
     */
    private var safeEntity: InspectVerifyEntity.SafeEntityX.SafeEntity? = null
    /**
     * Each request started by submit is added here.
     */
    private val compositeDisposable = CompositeDisposable()

    val projectName = ObservableField<String>()
    val buildingName = ObservableField<String>()
    val problemName = ObservableField<String>()
    val problemSupply = ObservableField<String>()
    val stageName = ObservableField<String>()
    val safeLevelName = ObservableField<String>()
    val responsibilityUnitName = ObservableField<String>()
    val responsibilityPeople = ObservableField<String>()
    val inspectImages = ObservableField<List<String>>()
    val correctImages = ObservableField<List<String>>()
    val validateImages = ObservableField<List<String>>()
    val inspectText = ObservableField<String>()
    val correctText = ObservableField<String>()
    val validateText = ObservableField<String>()
    /**
     * Starts as an empty string rather than null, so the request gets a value even if the user
     * never types a remark.
     */
    val remark = ObservableField<String>("")

    /**
     * Receives loading and result callbacks. If it is null, they are skipped.
     */
    var listener: ConfirmListener? = null

    /**
     * Calling this again replaces every displayed field and also the entity that submit will send.
     */
    fun bind(entity: InspectVerifyEntity.SafeEntityX.SafeEntity) {
        this.safeEntity = entity

        projectName.set(entity.projectName)
        buildingName.set(entity.buildingName)
        problemName.set(entity.problemName)
        problemSupply.set(entity.problemSupply)
        stageName.set(entity.stageName)
        safeLevelName.set(entity.safeLevelName)
        responsibilityUnitName.set(entity.responsibilityUnitName)
        responsibilityPeople.set(entity.responsibilityPeople)

        inspectImages.set(entity.inspectImage)
        correctImages.set(entity.correctImage)
        validateImages.set(entity.validateImage)

        inspectText.set(entity.inspectText)
        correctText.set(entity.correctText)
        validateText.set(entity.validateText)
    }

    /**
     * The request carries the bound entity's id, the current timestamp, the current remark and
     * isPass. The screen passes true for accept and false for return.
     */
    fun submit(isPass: Boolean) {
        safeEntity?.let { entity ->
            val id = entity.id
            val  currentTimestamp = DateUtils.getCurrentTimestamp()
            val remark = remark.get()

            val requestEntity = SafeConfirmRequest(id, currentTimestamp, remark, isPass)
            // Loading is shown before the call. doFinally hides it after a success, a
            // server-reported failure or an error.
            listener?.showLoading()
            apiService.confirmSafe(requestEntity)
                    .compose(RxSchedulers.observableIoToMain())
                    .doFinally { listener?.hideLoading() }
                    .subscribe({
                        // A response can arrive yet report failure through isSucceed, and then its
                        // message is forwarded. Transport or parsing errors forward the
                        // throwable's message, which may be null.
                        if (it.isSucceed) {
                            // Hands back the same entity that bind stored, so the screen can
                            // return it to its caller.
                            listener?.onSubmitSuccess(entity)
                        } else {
                            listener?.onSubmitFailed(it.message)
                        }
                    }, { e -> listener?.onSubmitFailed(e.message) })
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Implemented by the screen. showLoading and hideLoading bracket each request, and
     * onSubmitSuccess or onSubmitFailed reports its outcome.
     */
    interface ConfirmListener {
        fun showLoading()

        fun hideLoading()

        fun onSubmitSuccess(entity: InspectVerifyEntity.SafeEntityX.SafeEntity)

        fun onSubmitFailed(errMsg: String?)
    }

}
