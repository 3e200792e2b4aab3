/*
 * RxJava function that returns a Response's data on success and otherwise throws MessageException,
 * sending the stream to its error path.
 */
package com.jallero.qs.data

import com.jallero.qs.data.remote.gson.response.Response

class ResponseMapper<T> : io.reactivex.functions.Function<Response<out T>, T> {
    override fun apply(t: Response<out T>): T {
        if (!t.isSucceed) {
            throw MessageException(t.message)
        } else {
            return t.data
        }
    }
}
