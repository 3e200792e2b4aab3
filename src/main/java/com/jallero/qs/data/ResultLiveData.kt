/*
 * SingleLiveEvent of Result that starts as Empty and has one setter per state. Each setter wraps
 * its argument in the matching Result class.
 */
package com.jallero.qs.data

import com.jallero.qs.util.SingleLiveEvent

class ResultLiveData<T : Any> : SingleLiveEvent<Result<T>>() {
    init {
        super.setValue(Empty)
    }

    fun setLoading() = super.setValue(Loading())
    fun isLoading()=value is Loading
    fun setSuccess(value: T) = super.setValue(Success(value))

    fun setError(throwable: Throwable) = super.setValue(Failure(throwable))

    fun setEmpty() = super.setValue(Empty)
}
