/*
 * Loads the user's messages page by page from ApiService and overlays the read state kept in the
 * local database. refresh always fetches page one into messages, and loadMore fetches the next
 * page into moreMessages. page records which page loadMore asks for next.
 */
package com.jallero.qs.ui.message

import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.UserMessage
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class MessageViewModel @Inject constructor(
    private val apiService: ApiService,
    private val daoSingleton: DbManager
) {
    private val refreshDisposable = CompositeDisposable()
    private val loadMoreDisposable = CompositeDisposable()

    /**
     * After a successful refresh this is 2, and each successful loadMore advances it, so pages 2
     * then 3 are requested. A failure leaves it unchanged, so a retry asks for the same page
     * again.
     */
    private var page = 1
    private val pageSize = 10

    val messages = ResultLiveData<List<UserMessage>>()
    val moreMessages = ResultLiveData<List<UserMessage>>()

    /**
     * Construction starts the first load, so messages is already loading when the screen begins
     * observing it.
     */
    init {
        refresh()
    }

    fun markAsRead(id: Long) {
        // The result is ignored; later fetches use the stored id to mark the message read.
        Single.fromCallable {
            daoSingleton.getUserOnlyDataBase().messageStateDao.insertValue(id)
        }.subscribeBy()
    }

    fun refresh() {
        messages.setLoading()
        apiService.getUserMessages(1, pageSize)
                .map(ResponseMapper())
                .map { data ->
                    // 将先前已读的消息显示为已读
                    val readIs = daoSingleton.getUserOnlyDataBase().messageStateDao.findAllIds()
                    // Each message's read flag is set from whether its id is among the stored ids,
                    // so a message tapped earlier shows as read after any reload.
                    data.forEach {
                        it.read = readIs.contains(it.itemId)
                    }
                    data
                }
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    // Cancelling load-more requests still in flight and resetting moreMessages
                    // keeps an older page from being appended after the fresh first page.
                    loadMoreDisposable.clear()
                    moreMessages.setEmpty()
                    messages.setSuccess(it)
                    // the first page is loaded, continue with the second
                    page = 2
                }, { throwable ->
                    messages.setError(throwable)
                })
                .addTo(refreshDisposable)
    }

    fun loadMore() {
        // This check stops a second request for the same page while one is still loading.
        if (!moreMessages.isLoading()) {
            moreMessages.setLoading()
            apiService.getUserMessages(page, pageSize)
                    .map(ResponseMapper())
                    .map { data ->
                        // 将先前已读的消息显示为已读
                        val readIs = daoSingleton.getUserOnlyDataBase().messageStateDao.findAllIds()
                        data.forEach {
                            it.read = readIs.contains(it.itemId)
                        }
                        data
                    }
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        moreMessages.setSuccess(it)
                        page += 1
                    }, { throwable ->
                        moreMessages.setError(throwable)
                    })
                    .addTo(loadMoreDisposable)
        }
    }
}
