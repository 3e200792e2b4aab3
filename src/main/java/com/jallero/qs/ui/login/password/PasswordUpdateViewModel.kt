/*
 * Sends a password-update request and reports its progress and result through an optional
 * listener. The order is onStart, then onSuccess or onError, then onComplete from doFinally.
 */
package com.jallero.qs.ui.login.password

import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.UpdatePasswordRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class PasswordUpdateViewModel(private val apiService: ApiService) {

    private val compositeDisposable = CompositeDisposable()

    var listener: PasswordUpdateListener? = null

    /**
     * Every listener call is null-safe, so without a listener the request still runs silently.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        listener?.onStart()
        val request = UpdatePasswordRequest(oldPassword, newPassword)
        val disposable = apiService.updatePassword(request)
            .compose(RxSchedulers.observableIoToMain())
            .doFinally(Action { listener?.onComplete() })
            .subscribe(Consumer<Response<Any>> {
                // A response with isSucceed false and a transport error both end up in onError.
                if (it.isSucceed) {
                    listener?.onSuccess()
                } else {
                    listener?.onError()
                }
            }, Consumer<Throwable> { listener?.onError() })
        disposable.addTo(compositeDisposable)
    }

    interface PasswordUpdateListener {
        fun onStart()
        fun onComplete()
        fun onSuccess()
        fun onError()
    }
}
