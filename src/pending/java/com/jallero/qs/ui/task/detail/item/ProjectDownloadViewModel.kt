package com.jallero.qs.ui.task.detail.item

import android.binding.l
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
     * Starts as NONE; the stored-record lookup in init may move it to COMPLETE.
     */
    var state = DownloadState.NONE
    val title = l(name)
    val statusText = l("下载")

    val downloadCommand = GuardedAction<Any>(Action {
        startDownload()
    })

    init {
        // A stored record for this id marks the project as already downloaded
        daoSingleton.userOnlyDataBase
            .projectDownloadDao()
            .findByTaskId(taskId)
            .a(
                {
                    // A record with enabled false leaves the state at NONE, so the download is
                    // still offered.
                    if (it.enabled) {
                        state = DownloadState.COMPLETE
                        statusText.a("已下载")
                    }
                },
                { h.a.a_2.a(it) }
            )
    }

    fun startDownload() {
        // Only NONE or ERROR starts a fetch, so repeated taps during or after a download do
        // nothing.
        if (state != DownloadState.DOWNLOADING && state != DownloadState.COMPLETE) {
            state = DownloadState.DOWNLOADING
            statusText.a("下载中")
            ProjectSyncer.fetchProject(apiService, daoSingleton, taskId, "")
                .a(RxSchedulers.observableIoToMain())
                .a(
                    { _ ->
                        state = DownloadState.COMPLETE
                        statusText.a("已下载")
                    },
                    { _ ->
                        state = DownloadState.ERROR
                        statusText.a("重试")
                    }
                )
        }
    }
}
