/*
 * Fetches per-company safety summaries from `ApiService` for the current organization id and time
 * range. Every setter call triggers a fresh load, and the result is published to `summaries`.
 */
package com.jallero.qs.ui.admin.safe.sub

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.summary.SubSafe
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SubSafeViewModel(private val apiService: ApiService) {

    private val disposables = CompositeDisposable()

    val summaries = SingleLiveEvent<List<SubSafe>>()

    /**
     * Until set, orgId is 0 and the range runs from 0 to the timestamp taken when this object is
     * built.
     */
    private var orgId = 0L
    private var startTime = 0L
    private var endTime = DateUtils.getCurrentTimestamp()

    fun setOrgId(orgId: Long) {
        this.orgId = orgId
        loadSummaries()
    }

    fun setDateRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        loadSummaries()
    }

    fun loadSummaries() {
        // Cancels any earlier request first, so a late reply for old parameters cannot overwrite
        // newer results.
        disposables.clear()
        apiService.getSubSafe(orgId, startTime, endTime)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    summaries.value = it
                }, {
                }).addTo(disposables)
    }

    fun clear() {
        disposables.clear()
    }
}
