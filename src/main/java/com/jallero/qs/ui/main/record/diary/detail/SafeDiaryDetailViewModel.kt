/*
 * Loads one safe diary detail from the API and publishes loading, success or error through
 * detailLiveData. It also keeps the last successful result in detail.
 */
package com.jallero.qs.ui.main.record.diary.detail

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeDiaryDetail
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SafeDiaryDetailViewModel(private val apiService: ApiService) {

    private val disposables = CompositeDisposable()
    val detailLiveData = ResultLiveData<SafeDiaryDetail>()

    var detail: SafeDiaryDetail? = null

    fun loadDetail(diaryId: Int) {
        // Loading is set before the request starts. Each call starts a new subscription held in
        // disposables, so overlapping calls each deliver their own result.
        detailLiveData.setLoading()
        apiService.getSafeDiaryDetail(diaryId)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    // detail is updated before setSuccess, so an observer that reads detail on
                    // success sees the new value.
                    detail = it
                    detailLiveData.setSuccess(it)
                }, { err ->
                    detailLiveData.setError(err)
                }).addTo(disposables)
    }

}
