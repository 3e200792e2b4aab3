/*
 * Loads the material list for one user and one time range, one page of ten records per request.
 * refresh always fetches page 1 and publishes to refreshData. loadMore fetches the current page
 * and publishes to listData. page moves forward only when a request succeeds. refresh cancels both
 * kinds of request and resets page, and loadMore does nothing while either stream is loading. The
 * activity must call dispose to cancel any pending request.
 */
package com.jallero.qs.ui.main.record.material

import android.content.Context
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.record.SafeMaterial
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SafeMaterialViewModel @Inject constructor(
        private val context: Context,
        private val apiService: ApiService
) {
    // 时间范围
    private var beginTime = 0L
    /**
     * The default range starts at 0, so until setTimeRange is called, the start of the range is
     * effectively open.
     */
    private var endTime = DateUtils.getCurrentTimestamp()

    // 用户 id
    private val userId = DbManager.getInstance(context).userId.toLong()

    // 加载页码
    private var page = 1
    // 加载页大小
    private val pageSize = 10

    // 订阅

    // 上拉加载更多订阅
    private val loadMoreDisposables = CompositeDisposable()
    // 下拉刷新订阅
    private val refreshDisposables = CompositeDisposable()

    // 创建数据集合
    private val items = arrayListOf<SafeMaterial>()

    // 上拉加载更多请求结果
    val listData = ResultLiveData<List<SafeMaterial>>()
    // 下拉刷新请求结果
    val refreshData = ResultLiveData<List<SafeMaterial>>()

    // 设置时间范围
    fun setTimeRange(beginTime: Long, endTime: Long) {
        this.beginTime = beginTime
        this.endTime = endTime
        refresh()
    }

    // 下拉刷新
    fun refresh() {
        // clear disposes the pending requests but leaves the containers usable for new ones, so a
        // stale response cannot overwrite newer data.
        refreshDisposables.clear()
        refreshData.setLoading()
        loadMoreDisposables.clear()
        // Cancels any pending load-more and marks listData empty. This resets the activity's
        // footer and lifts the loading guard in loadMore.
        listData.setEmpty()
        // Trace: refresh loads page 1 and page becomes 2. The next loadMore loads page 2 and page
        // becomes 3. A failed request leaves page unchanged, so the next attempt asks for the same
        // page.
        page = 1
        apiService.getMaterialList(userId, page, pageSize, beginTime, endTime)
                .map(ResponseMapper())
                .compose(RxSchedulers.singleIoToMain())
                .doOnSuccess {page++}
                .subscribe({refreshData.setSuccess(it)}, {refreshData.setError(it)})
                .let {refreshDisposables.add(it)}
    }

    // 上拉加载更多
    fun loadMore() {
        // Prevents overlapping requests and stops a later page from being requested before page 1
        // has arrived.
        if (refreshData.isLoading() || listData.isLoading()) return
        listData.value = Loading()
        apiService.getMaterialList(userId, page, pageSize, beginTime, endTime)
                .map(ResponseMapper())
                .compose(RxSchedulers.singleIoToMain())
                .doOnSuccess { page++ }
                .subscribe({ listData.value = Success(it) }, { listData.value = Failure(it) })
                .let { loadMoreDisposables.add(it) }
    }

    // 取消订阅
    fun dispose() {
        refreshDisposables.clear()
        loadMoreDisposables.clear()
    }
}
