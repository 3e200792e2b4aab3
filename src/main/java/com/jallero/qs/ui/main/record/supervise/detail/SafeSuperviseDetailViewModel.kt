/*
 * Fetches one supervision detail by id and reports loading, success or error through
 * detailLiveData, which the detail screen observes.
 */
package com.jallero.qs.ui.main.record.supervise.detail

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeSuperviseDetail
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SafeSuperviseDetailViewModel(private val apiService: ApiService) {

    /**
     * Holds the last successful result; it stays null until a load succeeds and keeps its old
     * value if a later load fails.
     */
    var detail: SafeSuperviseDetail? = null

    private val disposables = CompositeDisposable()

    val detailLiveData = ResultLiveData<SafeSuperviseDetail>()

    fun loadDetail(superviseId: Int) {
        // Loading is signalled before the request starts, so observers see it ahead of the success
        // or error.
        detailLiveData.setLoading()
        apiService.getSafeSuperviseDetail(superviseId)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    // The cache is written before observers are notified, so it is already current
                    // when they run.
                    this.detail = it
                    detailLiveData.setSuccess(it)
                }, {
                    detailLiveData.setError(it)
                })
                .addTo(disposables)
    }
}
