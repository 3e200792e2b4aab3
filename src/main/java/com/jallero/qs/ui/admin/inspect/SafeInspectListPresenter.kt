/*
 * Loads a filtered, paged list of safety inspections from ApiService and publishes the results
 * through two ResultLiveData streams. search stores the filter and calls refresh, which fetches
 * page 1 and replaces items; loadMore then fetches pageIndex and appends to items. Each kind of
 * request has its own CompositeDisposable. The filter stays set between calls, so loadMore and a
 * plain refresh both reuse the last search.
 */
package com.jallero.qs.ui.admin.inspect

import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.statistics.SafeInspect
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SafeInspectListPresenter(
    private val apiService: ApiService
) {



    val items: ArrayList<SafeInspect> = arrayListOf()
    /**
     * These filter values are used until search replaces them; endTime defaults to the moment the
     * presenter is created.
     */
    private var companyId: Long = 0
    private var status: Int = 0
    private var checkType: Int = 2
    private var level: Int = 0
    private var startTime: Long = 0
    private var endTime: Long = System.currentTimeMillis()
    /**
     * This is the next page loadMore asks for, counting from 1. A successful refresh sets it to 2,
     * and each successful load-more adds one, so a refresh followed by two load-mores requests
     * pages 2 and 3 and leaves 4.
     */
    var pageIndex: Int = 1
    private val pageSize: Int = 10
    private val refreshDisposable = CompositeDisposable()
    private val loadMoreDisposable = CompositeDisposable()
    val refreshResult = ResultLiveData<List<SafeInspect>>()
    val loadMoreResult = ResultLiveData<List<SafeInspect>>()



    fun search(
        companyId: Long,
        status: Int,
        checkType: Int,
        level: Int,
        startTime: Long,
        endTime: Long
    ) {
        this.companyId = companyId
        this.status = status
        this.checkType = checkType
        this.level = level
        this.startTime = startTime
        this.endTime = endTime

        refresh()
    }

    fun refresh() {
        refreshResult.setLoading()
        // Clearing both disposables drops any request still running, so a late load-more response
        // cannot append to the list this refresh resets.
        refreshDisposable.clear()
        loadMoreDisposable.clear()
        // setEmpty also takes loadMoreResult out of the loading state, which would otherwise
        // block loadMore.
        loadMoreResult.setEmpty()

        val request = apiService.getSafeInspectList(
            companyId, status, checkType, level,
            startTime, endTime, 1, pageSize
        )

        request.map { it.data }
            .compose(RxSchedulers.observableIoToMain())
            .subscribe({
                // These lines run only on success; a failed refresh leaves pageIndex and items as
                // they were.
                pageIndex = 2
                items.clear()
                items.addAll(it)
                refreshResult.setSuccess(it)
            }, {
                refreshResult.setError(it)
            }).addTo(refreshDisposable)
    }

    fun loadMore() {
        // Only one load-more runs at a time, and a call made while one is loading returns without
        // a request.
        if (loadMoreResult.isLoading()) return
        loadMoreResult.setLoading()

        val request = apiService.getSafeInspectList(
            companyId, status, checkType, level,
            startTime, endTime, pageIndex, pageSize
        )

        request.map { it.data }
            .compose(RxSchedulers.observableIoToMain())
            .subscribe({
                // Runs only on success, so after a failed load-more a retry asks for the same page
                // again.
                pageIndex++
                items.addAll(it)
                loadMoreResult.setSuccess(it)
            }, {
                loadMoreResult.setError(it)
            }).addTo(loadMoreDisposable)
    }
}
