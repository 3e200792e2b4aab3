/*
 * Loads safe-supervise records page by page for the stored user and date range. refresh starts
 * again at page 1 and publishes to refreshLiveData. loadMore requests the current page and
 * publishes to loadMoreLiveData. Each successful request advances page, so calls must go through
 * refresh first. Requests for the two streams are held in separate disposable sets, so a refresh
 * can cancel both.
 */
package com.jallero.qs.ui.main.record.supervise

import android.content.Context
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeSupervise
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SafeSuperviseViewModel(private val context: Context, private val apiService: ApiService) {

    private var beginTime = 0L
    private var endTime = DateUtils.getCurrentTimestamp()
    /**
     * Read from the database once, when the view model is built.
     */
    private val userId: Long = DbManager.getInstance(context).getUserId().toLong()

    /**
     * The next page to request. It is 1 after a refresh and is advanced only on success.
     */
    private var page = 1
    private val pageSize = 10
    private val loadMoreDisposables = CompositeDisposable()
    private val refreshDisposables = CompositeDisposable()
    private val items = arrayListOf<SafeSupervise>()

    val loadMoreLiveData = ResultLiveData<List<SafeSupervise>>()
    val refreshLiveData = ResultLiveData<List<SafeSupervise>>()

    fun search(beginTime: Long, endTime: Long) {
        this.beginTime = beginTime
        this.endTime = endTime
        refresh()
    }

    fun refresh() {
        refreshLiveData.setLoading()
        // Cancels both kinds of pending request, so a result from the old range or page cannot
        // arrive after the reset.
        refreshDisposables.clear()
        loadMoreDisposables.clear()
        // Resets the load-more stream so the list footer returns to its idle state.
        loadMoreLiveData.setEmpty()
        page = 1
        apiService.getSafeSuperviseList(userId, page, pageSize
            , beginTime, endTime)
            .map(ResponseMapper())
            .compose(RxSchedulers.observableIoToMain())
            // The next request fetches the following page
            .doOnSuccess { page++ }
            .subscribe({
                refreshLiveData.value = Success(it)
            }, {
                refreshLiveData.value = Failure(it)
            }).addTo(refreshDisposables)
    }

    fun loadMore() {
        // Skips the call while either stream reports loading, so one page is never requested twice
        // at once.
        if (refreshLiveData.isLoading() || loadMoreLiveData.isLoading()) {
            return
        }
        loadMoreLiveData.value = Loading()
        apiService.getSafeSuperviseList(userId, page, pageSize
            , beginTime, endTime)
            .map(ResponseMapper())
            .compose(RxSchedulers.observableIoToMain())
            .doOnSuccess { page++ }
            .subscribe({
                loadMoreLiveData.value = Success(it)
            }, {
                loadMoreLiveData.value = Failure(it)
            }).addTo(loadMoreDisposables)
    }

    fun dispose() {
        // clear disposes the subscriptions but keeps the sets usable, so later requests can still
        // be added.
        refreshDisposables.clear()
        loadMoreDisposables.clear()
    }
}
