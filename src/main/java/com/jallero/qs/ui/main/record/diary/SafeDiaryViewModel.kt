/*
 * Loads pages of SafeDiary for the stored user and time range from ApiService and posts the
 * results to refreshData and loadMoreData. refresh cancels every pending request, resets load-more
 * to empty and starts again from page 1. loadMore fetches the current pageNumber unless either
 * request is still loading. pageNumber advances only after a successful response, so a failed page
 * is requested again on the next call, and dispose cancels both request groups.
 */
package com.jallero.qs.ui.main.record.diary

import android.content.Context
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeDiary
import com.jallero.qs.data.remote.gson.response.record.SafeRecord
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SafeDiaryViewModel(private val context: Context, private val apiService: ApiService) {

    private var beginTime: Long = 0

    /**
     * Together with beginTime's 0, this sets the default range to everything up to now.
     */
    private var endTime: Long = DateUtils.getCurrentTimestamp()

    /**
     * The user id is read from DbManager once, when the view model is constructed.
     */
    private val userId: Long = DbManager.getInstance(context).getUserId().toLong()

    private var pageNumber: Int = 1

    private val pageSize: Int = 10

    private val loadMoreDisposables = CompositeDisposable()

    private val refreshDisposables = CompositeDisposable()

    private val records: ArrayList<SafeRecord> = arrayListOf()

    private val _loadMoreData: ResultLiveData<List<SafeDiary>> = ResultLiveData()

    private val _refreshData: ResultLiveData<List<SafeDiary>> = ResultLiveData()

    val loadMoreData: ResultLiveData<List<SafeDiary>> get() = _loadMoreData

    val refreshData: ResultLiveData<List<SafeDiary>> get() = _refreshData

    fun setDateRange(begin: Long, end: Long) {
        beginTime = begin
        endTime = end
        refresh()
    }

    fun refresh() {
        _refreshData.setLoading()
        // Both groups are cleared so that a stale page cannot arrive after the new results.
        refreshDisposables.clear()
        loadMoreDisposables.clear()
        // The empty state lets the activity reset its load-more footer to NONE.
        _loadMoreData.setEmpty()
        pageNumber = 1
        apiService.getSafeDiaries(userId, pageNumber, pageSize, beginTime, endTime)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .doOnSuccess {
                    // After a successful refresh pageNumber becomes 2, so the first loadMore
                    // requests the second page.
                    pageNumber++
                }
                .subscribe({
                    refreshData.setValue(Success(it))
                }, {
                    refreshData.setValue(Failure(it))
                })
                .addTo(refreshDisposables)
    }

    fun loadMore() {
        if (_refreshData.isLoading() || _loadMoreData.isLoading()) {
            return
        }
        // Loading is posted before the request starts, so repeated callbacks hit the guard above
        // and return early.
        _loadMoreData.setValue(Loading())
        apiService.getSafeDiaries(userId, pageNumber, pageSize, beginTime, endTime)
                .map(ResponseMapper())
                .compose(RxSchedulers.observableIoToMain())
                .doOnSuccess {
                    pageNumber++
                }
                .subscribe({
                    loadMoreData.setValue(Success(it))
                }, {
                    loadMoreData.setValue(Failure(it))
                })
                .addTo(loadMoreDisposables)
    }

    fun dispose() {
        // Clearing cancels the subscriptions but keeps both containers usable, so refresh and
        // loadMore still work after this call.
        refreshDisposables.clear()
        loadMoreDisposables.clear()
    }
}
