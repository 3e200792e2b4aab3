/*
 * Fetches one material's detail from ApiService and publishes loading, success or error through
 * detail, which a screen observes. Each loadDetail call marks detail as loading first, then
 * subscribes to the mapped request and keeps the subscription in disposables.
 */
package com.jallero.qs.ui.main.record.material.detail

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeMaterialDetail
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

/**
 * 安全材料详情控制类。
 */
class MaterialDetailViewModel(private val apiService: ApiService) {

    private val disposables = CompositeDisposable()
    val detail = ResultLiveData<SafeMaterialDetail>()

    /**
     * 加载安全材料详情数据。
     */
    fun loadDetail(materialId: Int) {
        // Set before subscribing, so observers see loading before any result or error.
        detail.setLoading()
        val disposable = apiService.getMaterialDetail(materialId).map(ResponseMapper()).compose(RxSchedulers.singleIoToMain())
                .subscribe(Consumer {
                    detail.setSuccess(it)
                }, Consumer {
                    detail.setError(it)
                })
        disposable.addTo(disposables)
    }
}
