/*
 * Loads safety-analysis results for a time window into items, which observers read as loading,
 * success or error. isClose picks between the closed and the general endpoint. A startTime of 0
 * with an endTime of now covers the whole history until updateRange narrows it. Each subscription
 * is added to a CompositeDisposable.
 */
package com.jallero.qs.ui.summary.analysis

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.SafeAnalysis
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class SafeAnalysisViewModel constructor(private val apiService: ApiService) {

    val items = ResultLiveData<List<SafeAnalysis>>()
    private var startTime = 0L
    private var endTime = DateUtils.getCurrentTimestamp()
    var isClose = false
    private val disposables = CompositeDisposable()

    fun updateRange(startTimestamp: Long, endTimestamp: Long, isClose: Boolean) {
        this.startTime = startTimestamp
        this.endTime = endTimestamp
        this.isClose = isClose
        fetchAnalysis()
    }

    fun fetchAnalysis() {
        // Calls made during a running request return at once, so only one request runs at a time.
        // A range set in the meantime is stored but is not fetched by that call.
        if (items.isLoading()) {
            return
        }
        // Marking loading before the request starts is what makes the guard above block
        // overlapping calls.
        items.setLoading()
        val source =
                if (isClose) apiService.getSafeClosed(0, startTime, endTime)
                else apiService.getAllSafe(0, startTime, endTime)
        source
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(Consumer<List<SafeAnalysis>> {
                    items.setSuccess(it)
                }, Consumer<Throwable> {
                    items.setError(it)
                }).addTo(disposables)

    }
}
