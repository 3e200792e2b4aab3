/*
 * Lists supervise items saved in the user database and uploads them one at a time. loadItems fills
 * the observable items list, which the binding adapter renders, wrapping each row with the current
 * callback, so set callback first. uploadItem first resolves each content's md5 names to stored
 * attachment files and sends them as multipart parts, then posts the item request and marks the
 * row on success. All subscriptions go into one CompositeDisposable, and results reach the UI only
 * through Callback.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.databinding.ObservableArrayList
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.supervise.SuperviseItemTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.UploadFileUtils
import com.jallero.qs.data.remote.gson.request.AddSafeSuperviseRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MultipartBody
import java.io.File

class SuperviseUploadPresenter(private val daoSingleton: DbManager,
                                        private val apiService: ApiService) {

    val disposable by lazy { CompositeDisposable() }

    val items = ObservableArrayList<SuperviseItemViewModel>()

    /**
     * Binds each item to the upload-row layout under binding variable id 1.
     */
    val adapter = ItemBinding.of<SuperviseItemViewModel>(1, R.layout.item_supervise_to_upload)

    var callback: Callback? = null


    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // errors while loading the list are ignored
        }
    }

    fun loadItems() {
        // If no user database or dao is open, the call chain yields null and nothing loads.
        daoSingleton.userDataBase?.superviseItemDao?.findAll()
                ?.compose(RxSchedulers.singleIoToMain())
                ?.let {
                    disposable.add(it.subscribe({
                        // Clearing first makes each load replace the list instead of appending
                        // duplicates.
                        items.clear()
                        items.addAll(it.map { it -> SuperviseItemViewModel(it, callback) })
                    }, IgnoreErrorConsumer))
                }
    }

    fun deleteItem(item: SuperviseItemTable) {
        // When no project database is open, nothing is deleted or reloaded.
        daoSingleton.userDataBase?.let {
            // Deletes by raw SQL, matching the table's id column against the item's syncTime, then
            // reloads so the list drops the row.
            it.openHelper.writableDatabase.delete("SUPERVISE_ITEM_TABLE", "id = ?", arrayOf<Any>(item.syncTime))
            loadItems()
        }
    }


    fun uploadItem(item: SuperviseItemTable) {
        callback?.showLoading()
        // Set only when file gathering or file upload fails; errors from the later request skip
        // that doOnError, so they end in onUploadFailed instead of onUploadFileFailed.
        var fileFailed = false
        uploadContentFiles(item)
                .doOnError { fileFailed = true }
                .map { it -> buildRequest(it) }
                .flatMap { request -> apiService.addSafeSupervise(request) }
                .doOnSuccess { response ->
                    if (response.isSucceed()) {
                        val database = daoSingleton.userDataBase
                        // Reached only on success, so the flag written is always true, keyed by
                        // syncTime.
                        database?.superviseItemDao?.setFlag(response.isSucceed(), item.syncTime)
                    }
                }
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    // Any response, success or not, hides the loading state; a non-success
                    // response shows its message instead of counting as an upload failure.
                    println(it)
                    callback?.hideLoading()
                    if (it.isSucceed()) {
                        callback?.onUploadSucceeded()
                    } else {
                        callback?.showUploadError(it.message)
                    }
                }, {
                    callback?.hideLoading()
                    if (fileFailed) callback?.onUploadFileFailed() else callback?.onUploadFailed()
                }).let { disposable.add(it) }

    }

    /**
     * Uses the user id as projectId and copies each content's md5 list into a mutable list for the
     * request.
     */
    private fun buildRequest(it: SuperviseItemTable) = AddSafeSuperviseRequest(
            projectId = daoSingleton.userId,
            buildingId = it.buildingId,
            selectionId = it.selectionId,
            StartTime = it.startTime,
            EndTime = it.endTime,
            PositionX = it.positionX,
            PositionY = it.positionY,
            contents = it.contents.map { AddSafeSuperviseRequest.Content(it.Id, it.Text, it.Md5.toMutableList()) }.toMutableList()
    )


    private fun uploadContentFiles(item: SuperviseItemTable): Single<SuperviseItemTable> =
           getContentFiles(item)
                    .flatMap(FilePartsMapper)
                    .flatMap {
                        // With no files, a locally built success response stands in, so no network
                        // call is made and the checker still passes the item on.
                        if (it.isEmpty()) {
                            val response = Response<Any>()
                            response.setSucceed(true)
                            Single.just(response)
                        } else {
                            apiService.uploadSafeSuperviseFiles(it)
                        }
                    }
                    .map(UploadResultChecker(item))


    private object FilePartsMapper : Function<List<File>, Single<List<MultipartBody.Part>>> {
        override fun apply(it: List<File>): Single<List<MultipartBody.Part>> {
            // An empty file list maps to an empty part list, which the next step uses to skip the
            // upload.
            return if (it.isEmpty()) {
                Single.just(ArrayList())
            } else {
                Single.just(UploadFileUtils.toMultipartParts(it))
            }
        }

    }

    // fails the chain when the file upload was not accepted
    private class UploadResultChecker(private val uploadItem: SuperviseItemTable) : Function<Response<Any>, SuperviseItemTable> {

        override fun apply(t: Response<Any>): SuperviseItemTable {
            if (t.isSucceed()) {
                return uploadItem
            } else {
                // Throwing sends the chain to its error path, which sets fileFailed in uploadItem.
                throw Exception("")
            }
        }
    }


    private fun getContentFiles(item: SuperviseItemTable) = Single.create(SingleOnSubscribe<List<File>> { emitter ->
        val list = mutableListOf<File>()
        item.contents.forEach {
            it.Md5.forEach { md5 ->
                val database = daoSingleton.userDataBase ?: throw RuntimeException("db  is null")
                val attachment = database.imageDao.findByName(md5)
                // Md5 names with no stored attachment are skipped, so the list may hold fewer
                // files than names.
                attachment?.let { list.add(File(it.filePath)) }
            }
        }
        emitter.onSuccess(list)
    })

    /**
     * The presenter calls only the loading, success and failure methods; it passes the
     * implementation into each item view model.
     */
    interface Callback {

        fun onUpload(item: SuperviseItemTable)
        fun onEdit(item: SuperviseItemTable)
        fun onDelete(item: SuperviseItemTable)
        fun showLoading()
        fun hideLoading()
        fun onUploadFileFailed()
        fun onUploadSucceeded()
        fun showUploadError(message: String?)
        fun onUploadFailed()
    }

}
