/*
 * Holds two result streams for the ticket detail screen and fills them from ApiService calls run
 * on an IO-to-main Rx chain. Each method marks its stream as loading, ignores new calls while a
 * request is in flight, and sets success or error from the subscription.
 */
package com.jallero.qs.ui.score.ticket.detail

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.score.CheckTicketResultBody
import com.jallero.qs.data.remote.gson.response.score.TicketTemplateDetail
import com.jallero.qs.util.RxSchedulers
import javax.inject.Inject

class TicketTemplateDetailViewModel @Inject constructor(
    private val apiService: ApiService) {

    val detailData: ResultLiveData<TicketTemplateDetail> = ResultLiveData()
    val resultData: ResultLiveData<Any> = ResultLiveData()

    fun loadDetail(id: Long, orgId: Long, orgType: Int, taskId: Long) {
        if (detailData.isLoading()) return
        detailData.setLoading()
        // The API takes taskId, orgId, orgType and id in that order, which differs from this
        // method's parameter order.
        apiService.getCheckTicketResult(taskId,
                orgId, orgType, id)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ detailData.setSuccess(it) },
                        { detailData.setError(it) })
    }

    /** 提交检查结果 */
    fun submitCheckResults(id: Long, orgId: Long, orgType: Int, taskId: Long,
                           results: ArrayList<TicketTemplateDetail.Result>) {
        // Repeated button taps during an upload return here, so only one submission is in flight
        // at a time.
        if (resultData.isLoading()) return
        resultData.setLoading()
        val body = CheckTicketResultBody(taskId, id,
                CheckTicketResultBody.Org(orgId, orgType), results)
        apiService.uploadCheckTicketResult(body)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ resultData.setSuccess(it) },
                        { resultData.setError(it) })
    }
}
