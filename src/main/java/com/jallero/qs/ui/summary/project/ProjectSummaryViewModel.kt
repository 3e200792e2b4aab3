/*
 * Fetches a project's safety summary for an optional time range and exposes it to data binding.
 * Single figures go out as observable strings, and the category list goes out through
 * summaryResult. setProjectId and setTimeRange store the query parameters and then call
 * loadSummary. On success applyData fills the fields and publishes the list, and on failure
 * summaryResult carries the error.
 */
package com.jallero.qs.ui.summary.project

import android.databinding.ObservableField
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.entity.SafeProjectSummaryTable
import com.jallero.qs.data.db.entity.toSafeProjectSummaryTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ProjectSummaryViewModel(private val apiService: ApiService) {

    /**
     * These default strings stay on screen until the first successful load.
     */
    val completionRate = ObservableField("0.0%")
    val totalCount = ObservableField("0")
    val passCount = ObservableField("0")
    val failCount = ObservableField("0")
    val passRate = ObservableField("0.0%")
    val problemCount = ObservableField("0")
    val closedCount = ObservableField("0")
    val closeRate = ObservableField("0.0%")
    val noteCount = ObservableField("0")
    val summaryNote = ObservableField<String>()

    val summaryResult = ResultLiveData<List<SafeProjectSummaryTable.SummaryByCategory>>()

    private val disposables = CompositeDisposable()
    /**
     * The id stays -1 until setProjectId runs, and both times stay 0 until a range is picked, and
     * they are sent exactly as stored.
     */
    private var projectId: Long = -1
    private var startTime = 0L
    private var endTime = 0L

    fun setProjectId(projectId: Long) {
        this.projectId = projectId
        loadSummary()
    }

    fun setTimeRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        // A load still running for the old range is dropped, so the new range is always requested.
        disposables.clear()
        // After the in-flight request is cleared, its loading state would still block loadSummary,
        // so the state is reset first.
        summaryResult.setEmpty()
        loadSummary()
    }

    fun loadSummary() {
        // Calls made while a request is in flight are ignored; setTimeRange drops that request
        // first.
        if (!summaryResult.isLoading()) {
            summaryResult.setLoading()
            // The request runs on the IO scheduler and its result comes back on the main thread.
            // The response is first unwrapped by ResponseMapper and then converted to the table
            // entity.
            val result = apiService.getSafeProjectSummary(projectId, startTime, endTime)
                    .map(ResponseMapper())
                    .map { it.toSafeProjectSummaryTable() }
                    .compose(RxSchedulers.observableIoToMain())
            result.subscribeBy(onSuccess = {
                applyData(it)
            }, onError = {
                Timber.e(it)
                summaryResult.setError(it)
            }).addTo(disposables)
        }
    }

    /**
     * Percentages get a suffix, so 12.5 becomes "12.5%". summaryResult is set last, so observers
     * reacting to success already see the updated fields.
     */
    private fun applyData(summary: SafeProjectSummaryTable) {
        completionRate.set("${summary.percentageOfProjectCreated}%")
        totalCount.set(summary.countOfCompanyCreated.toString())
        passCount.set(summary.countOfBranchCompanyCreated.toString())
        failCount.set(summary.countOfProjectCreated.toString())
        passRate.set("${summary.percentageOfFinishOnTime}%")
        problemCount.set(summary.countOfFinishOnTime.toString())
        closedCount.set(summary.countOfOverdue.toString())
        closeRate.set("${summary.percentageOfUploadOnTime}%")
        noteCount.set(summary.countOfAllSafe.toString())
        summaryNote.set(summary.countOfUploadOnTime.toString())
        summaryResult.setSuccess(summary.summaryByCategory)
    }
}
