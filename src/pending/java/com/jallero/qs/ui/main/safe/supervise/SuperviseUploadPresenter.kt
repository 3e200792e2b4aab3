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
import okhttp3.MultipartBody
import java.io.File

internal class SuperviseUploadPresenter(private val daoSingleton: DbManager,
                                        private val apiService: ApiService) {

    val disposable by lazy { CompositeDisposable() }

    val items = ObservableArrayList<SuperviseItemViewModel>()

    val adapter = me.a.a.d_2.a<SuperviseItemViewModel>(1, R.layout.item_supervise_to_upload)

    var callback: Callback? = null


    /**
     * A failed load leaves items unchanged. Passing a consumer also keeps RxJava from routing the
     * error to its global handler.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // errors while loading the list are ignored
        }
    }

    /**
     * When the project database or its dao is null, nothing is subscribed and items keep their old
     * contents. Set callback before calling, since each view model captures it here.
     */
    fun loadItems() {
        daoSingleton.currentProjectDb.database?.settingDao?.findAll()
                ?.compose(RxSchedulers.singleIoToMain())
                ?.let {
                    disposable.add(it.subscribe({
                        items.clear()
                        items.addAll(it.map { it -> SuperviseItemViewModel(it, callback) })
                    }, IgnoreErrorConsumer))
                }
    }

    fun deleteItem(item: SuperviseItemTable) {
        // When no project database is open, nothing is written or reloaded.
        daoSingleton.currentProjectDb.database?.let {
            it.settingDao.update(item)
            loadItems()
        }
    }


    fun uploadItem(item: SuperviseItemTable) {
        callback?.showLoading()
        // Any error from the file step skips building and sending the request and goes straight to
        // the error handler below.
        uploadContentFiles(item)
                .doOnError { callback?.getItems(); callback?.getAdapter() }
                .map { it -> buildRequest(it) }
                .flatMap { request -> apiService.addSafeSupervise(request) }
                .doOnSuccess { response ->
                    if (response.isSucceed()) {
                        // The flag is only written when the server reported success. It goes to
                        // the user database, with the item's syncTime passed along.
                        val database = daoSingleton.userDataBase
                        database?.settingDao?.setFlag(response.isSucceed(), item.syncTime)
                    }
                }
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    println(it)
                    callback?.getItems()
                    if (it.isSucceed()) {
                        callback?.getCallback()
                    } else {
                        callback?.showError(it.message)
                    }
                }, {
                    callback?.getItems()
                    callback?.loadItems()
                })

    }

    /**
     * userId comes from the DbManager, not the item. Each content sends its md5 list, which refers
     * to the files uploaded earlier.
     */
    private fun buildRequest(it: SuperviseItemTable) = AddSafeSuperviseRequest(
            userId = daoSingleton.userId,
            projectId = it.projectId,
            selectionId = it.selectionId,
            startTime = it.startTime,
            endTime = it.endTime,
            positionX = it.positionX,
            positionY = it.positionY,
            contents = it.contents.map { AddSafeSuperviseRequest.Content(it.id, it.text, it.md5) }
    )


    /**
     * Gathers the attachment files for the item, uploads them, and fails unless the upload was
     * accepted. This is why the record itself is only sent once its files are on the server.
     */
    private fun uploadContentFiles(item: SuperviseItemTable): Single<SuperviseItemTable> =
           getContentFiles(item)
                    .flatMap(FilePartsMapper)
                    .flatMap {
                        // No parts means no request. A succeeded response is substituted so that
                        // UploadResultChecker still passes the item on.
                        if (it.isEmpty()) {
                            val response = Response<Any>()
                            response.setSucceed(true)
                            Single.just(response)
                        } else {
                            apiService.uploadSafeSuperviseFiles(it)
                        }
                    }
                    .map(UploadResultChecker(item))


    /**
     * An empty file list becomes an empty part list, which the next step treats as nothing to
     * upload.
     */
    private object FilePartsMapper : Function<List<File>, Single<List<MultipartBody.Part>>> {
        override fun apply(it: List<File>): Single<List<MultipartBody.Part>> {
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
                throw Exception("")
            }
        }
    }


    /**
     * Each md5 of each content is looked up as an attachment. Md5s with no stored attachment are
     * skipped. With no md5s at all, the list is empty and the database is never checked. A throw
     * inside Single.create reaches subscribers as onError.
     */
    private fun getContentFiles(item: SuperviseItemTable) = Single.create(SingleOnSubscribe<List<File>> { emitter ->
        val list = mutableListOf<File>()
        item.contents.forEach {
            it.md5.forEach { md5 ->
                val database = daoSingleton.currentProjectDb.database ?: throw RuntimeException("db  is null")
                val attachment = database.profileDao.findByMd5(md5)
                attachment?.let { list.add(File(it.filePath)) }
            }
        }
        emitter.onSuccess(list)
    })

    interface Callback {

        fun showLoading()
        fun showError(message: String)
        fun deleteItem(item: SuperviseItemTable)
        fun getItems()
        fun uploadItem(item: SuperviseItemTable)
        fun getAdapter()
        fun uploadContentFiles(item: SuperviseItemTable)
        fun getCallback()
        fun loadItems()
    }

}
