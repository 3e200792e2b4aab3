/*
 * Sends each Result posted to a ResultLiveData to one of four handlers while the lifecycle owner
 * allows. Callers set the handlers they need through loading, success, error and empty, then call
 * observe. Handlers left unset do nothing.
 */
package com.jallero.qs.data

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer

class ResultObserver<T : Any>(
        private val event: ResultLiveData<T>,
        private val lifecycleOwner: LifecycleOwner) {

    private var onLoading: () -> Unit = {}
    private var onSuccess: (T) -> Unit = {}
    private var onError: (Throwable) -> Unit = {}
    private var onEmpty: () -> Unit = {}

    fun loading(func: () -> Unit) {
        onLoading = func
    }

    fun success(func: (T) -> Unit) {
        onSuccess = func
    }

    fun error(func: (Throwable) -> Unit) {
        onError = func
    }

    fun empty(func: () -> Unit) {
        onEmpty = func
    }

    /**
     * dispatch reads the handler fields at call time, so handlers set after observe still apply to
     * later results.
     */
    fun observe()=event.observe(lifecycleOwner, Observer { dispatch(it) })


    private fun dispatch(result: Result<T>?) {
        when (result) {
            is Loading -> onLoading()
            is Success -> onSuccess(result.value)
            is Failure -> onError(result.error)
            is Empty -> onEmpty()
            // A null value from the observer is ignored.
            null -> {}
        }
    }
}
