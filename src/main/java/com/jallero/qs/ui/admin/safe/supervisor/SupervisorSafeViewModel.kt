/*
 * Keeps the current query of org id, start and end, and fetches the PeopleSafe list from
 * ApiService each time any part of it changes. Results go into peopleSafeData on the main thread.
 * Each load drops the earlier subscription, so only the newest request can deliver, and clear
 * stops it entirely.
 */
package com.jallero.qs.ui.admin.safe.supervisor

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.summary.PeopleSafe
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class SupervisorSafeViewModel(private val apiService: ApiService) {
    private var orgId:Long = 0
    private var startTime = 0L
    private var endTime = DateUtils.getCurrentTimestamp()
    val peopleSafeData = SingleLiveEvent<List<PeopleSafe>?>()
    private val disposables= CompositeDisposable()

    fun setOrgId(orgId:Long){
        this.orgId=orgId
        loadPeopleSafe()
    }

    fun setDateRange(startTime:Long,endTime:Long){
        this.startTime=startTime
        this.endTime=endTime
        loadPeopleSafe()
    }

    fun loadPeopleSafe() {
        // Without this, a slow earlier response could overwrite the result of a newer query.
        disposables.clear()
        apiService.getPeopleSafe(orgId,startTime,endTime)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(peopleSafeData::setValue,IgnoreErrorConsumer)
                .addTo(disposables)
    }

    fun clear() {
        disposables.clear()
    }
    private object IgnoreErrorConsumer:Consumer<Throwable>{
        override fun accept(t: Throwable) {}
    }
}
