/*
 * Holds the query range and loads the CompanySafe list from ApiService into companySafes, which
 * reports loading, success or error. The request runs on the io scheduler, results come back on
 * the main thread, and each subscription is kept in disposables.
 */
package com.jallero.qs.ui.summary.company

import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.CompanySafe
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CompanySafeViewModel @Inject constructor(
    private val apiService: ApiService
) {

    val companySafes = ResultLiveData<List<CompanySafe>>()
    private val disposables = CompositeDisposable()

    /**
     * Until updateRange is called, the range runs from 0 to the timestamp taken when this object
     * is built.
     */
    private var begin = 0L
    private var end = DateUtils.getCurrentTimestamp()

    fun updateRange(begin: Long, end: Long) {
        this.begin = begin
        this.end = end
        load()
    }

    fun load() {
        // A call made while a request is pending does nothing. A range stored by updateRange
        // during that time is fetched only on a later load.
        if (!companySafes.isLoading()) {
            companySafes.setLoading()
            val disposable = apiService.getCompanySafe(
                0,
                begin,
                end
            )
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    companySafes.setSuccess(it)
                }, {
                    companySafes.setError(it)
                })
            disposables.add(disposable)
        }
    }
}
