/*
 * Drives a paged, filtered list of safety records plus the options for its filter drawer. Every
 * filter setter stores its values and calls refresh, which restarts at page 1 and replaces
 * records; loadMore appends the next page. refreshState and recordsState each carry only the page
 * a request returned, while records holds the accumulated list. pageIndex is the next page to
 * fetch and advances only when a request succeeds.
 */
package com.jallero.qs.ui.main.record.safe

import android.content.Context
import com.jallero.qs.data.Empty
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.Result
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeListFilter
import com.jallero.qs.data.remote.gson.response.record.SafeRecord
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

/**
 * 安全记录列表控制类。
 */
class SafeListViewModel(private val context: Context, private val apiService: ApiService, private val daoSingleton: DbManager) {

    /**
     * These values are sent until a setter changes them: startDate 0, endDate the timestamp at
     * construction, and 0 for person, type and both amounts.
     */
    private var startDate = 0L
    private var endDate = DateUtils.getCurrentTimestamp()
    private var personId = 0
    private var typeId = 0
    private var amountMin = 0L
    private var amountMax = 0L
    /**
     * Read once at construction; later changes in DbManager are not picked up.
     */
    private val userId: Int = DbManager.getInstance(context).userId
    private var pageIndex = 1
    private val pageSize = 10
    private val disposables = CompositeDisposable()
    private val loadMoreDisposables = CompositeDisposable()
    private val refreshDisposables = CompositeDisposable()
    val records = arrayListOf<SafeRecord>()
    /**
     * Both start Empty; loadMore checks them for Loading so that requests do not overlap.
     */
    val recordsState = SingleLiveEvent<Result<List<SafeRecord>>>().apply { setValue(Empty) }
    val refreshState = SingleLiveEvent<Result<List<SafeRecord>>>().apply { setValue(Empty) }
    val filterState = ResultLiveData<SafeListFilter>()

    fun setDateRange(startDate: Long, endDate: Long) {
        this.startDate = startDate
        this.endDate = endDate
        refresh()
    }

    fun setPersonId(personId: Int) {
        this.personId = personId
        refresh()
    }

    fun setFilter(typeId: Int, amountMin: Long, amountMax: Long) {
        this.typeId = typeId
        this.amountMin = amountMin
        this.amountMax = amountMax
        refresh()
    }

    fun loadFilter() {
        // Skips a new request while one is still in flight.
        if (filterState.isLoading()) return

        filterState.setLoading()

        val disposable = apiService.getSafeListFilter(userId.toLong())
                .map(ResponseMapper())
                .compose(RxSchedulers.singleIoToMain())
                .subscribe(Consumer {
                    filterState.setSuccess(it)
                }, Consumer {
                    filterState.setError(it)
                })
        disposable.addTo(disposables)
    }

    fun refresh() {
        refreshState.setValue(Loading())
        // Disposing earlier refresh and load-more requests keeps their late results from writing
        // into records after this reset.
        refreshDisposables.clear()
        loadMoreDisposables.clear()
        recordsState.setValue(Empty)
        pageIndex = 1
        // On success doOnSuccess moves pageIndex from 1 to 2, so the next loadMore asks for page
        // 2; on failure it stays at 1.
        val disposable = apiService.getSafeList(userId.toLong(), personId, typeId, amountMin, amountMax, startDate, endDate, pageIndex, pageSize)
                .map(ResponseMapper())
                .compose(RxSchedulers.singleIoToMain())
                .doOnSuccess(Consumer { pageIndex++ })
                .subscribe(Consumer {
                    // Replaces the list rather than appending, because this response is page 1.
                    records.clear()
                    records.addAll(it)
                    refreshState.setValue(Success(it))
                }, Consumer {
                    refreshState.setValue(Failure(it))
                })
        disposable.addTo(refreshDisposables)
    }

    /**
     * 从服务器加载下一页记录。
     */
    fun loadMore() {
        // Blocks a load-more while a refresh or another load-more is running.
        if (refreshState.value is Loading || recordsState.value is Loading) return

        recordsState.setValue(Loading())
        val disposable = apiService.getSafeList(userId.toLong(), personId, typeId, amountMin, amountMax, startDate, endDate, pageIndex, pageSize)
                .map(ResponseMapper())
                .compose(RxSchedulers.singleIoToMain())
                .doOnSuccess(Consumer { pageIndex++ })
                .subscribe(Consumer {
                    // Appends to records; the success event carries only the new page, not the
                    // whole list.
                    records.addAll(it)
                    recordsState.setValue(Success(it))
                }, Consumer {
                    recordsState.setValue(Failure(it))
                })
        disposable.addTo(loadMoreDisposables)
    }
}
