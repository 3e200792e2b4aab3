package com.jallero.qs.ui.score.ticket

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.score.TicketTemplate
import com.jallero.qs.util.RxSchedulers
import d.a.d.e_2

/**
 * Loads the ticket templates for a task into templates.
 */
class CheckTableTicketTemplatesViewModel(private val apiService: ApiService) {

    private val disposables = d.a.b.b_2()

    val templates = ResultLiveData<List<TicketTemplate>>()

    fun loadTemplates(taskId: Long) {
        // Overlapping calls, such as a pull during the first load, are dropped so only one request
        // runs.
        if (!templates.isLoading) {
            templates.setLoading()
            val disposable = apiService.getCheckTableTicketTemplates(taskId).b(ResponseMapper()).a(RxSchedulers.observableIoToMain()).a(e_2<List<TicketTemplate>> { list ->
                templates.setSuccess(list)
            }, e_2<Throwable> { e ->
                templates.setError(e)
            })
            d.a.h.a_2.a(disposable, disposables)
        }
    }
}
