/*
 * Fetches a task's ticket templates and exposes the outcome in templates as loading, success or
 * error states for the activity to observe.
 */
package com.jallero.qs.ui.score.ticket

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.score.TicketTemplate
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CheckTableTicketTemplatesViewModel(private val apiService: ApiService) {

    private val disposables = CompositeDisposable()

    val templates = ResultLiveData<List<TicketTemplate>>()

    fun loadTemplates(taskId: Long) {
        // Drops the call while a request is in flight, so a pull-to-refresh during the first load
        // starts no second request.
        if (!templates.isLoading()) {
            templates.setLoading()
            val disposable = apiService.getCheckTableTicketTemplates(taskId).map(ResponseMapper()).compose(RxSchedulers.observableIoToMain()).subscribe({ list: List<TicketTemplate> ->
                templates.setSuccess(list)
            }, { e ->
                templates.setError(e)
            })
            disposable.addTo(disposables)
        }
    }
}
