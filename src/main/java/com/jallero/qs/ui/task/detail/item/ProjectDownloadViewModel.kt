/*
 * Tracks the download of one project for a list row. It exposes a title and a status label as
 * observable fields for data binding, next to a plain state value. On construction it looks up a
 * stored download record for the task id and marks the project COMPLETE if that record is enabled.
 * startDownload fetches the project through ProjectSyncer off the main thread and moves the state
 * to COMPLETE or ERROR on the main thread.
 */
package com.jallero.qs.ui.task.detail.item

import android.databinding.ObservableField
import timber.log.Timber
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.util.ProjectSyncer
import com.jallero.qs.util.RxSchedulers

class ProjectDownloadViewModel(
    private val apiService: ApiService,
    private val daoSingleton: DbManager,
    val taskId: Long, private val name: String
) {
    /**
     * This is a plain field, not observable, so only statusText drives the view.
     */
    var state = DownloadState.NONE
    val title = ObservableField(name)
    val statusText = ObservableField("下载")

    val downloadCommand = GuardedAction<Any>(Action {
        startDownload()
    })

    init {
        // A stored record for this id marks the project as already downloaded
        daoSingleton.userOnlyDataBase
            .projectDownloadDao()
            .findByTaskId(taskId)
            .subscribe(
                {
                    // A record that exists but is not enabled leaves the state at NONE, so a
                    // download can still start.
                    if (it.enabled) {
                        state = DownloadState.COMPLETE
                        statusText.set("已下载")
                    }
                },
                { Timber.d(it) }
            )
    }

    fun startDownload() {
        // Taps during a running download or after success are ignored, while NONE and ERROR both
        // start a fetch, which makes ERROR a retry.
        if (state != DownloadState.DOWNLOADING && state != DownloadState.COMPLETE) {
            state = DownloadState.DOWNLOADING
            statusText.set("下载中")
            ProjectSyncer.fetchProject(apiService, daoSingleton, taskId, "")
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(
                    { _ ->
                        state = DownloadState.COMPLETE
                        statusText.set("已下载")
                    },
                    { _ ->
                        state = DownloadState.ERROR
                        // The ERROR state passes the guard above, so the next tap fetches again.
                        statusText.set("重试")
                    }
                )
        }
    }
}
