/*
 * Loads diary rows from the user database into bindable item view models and uploads single rows.
 * An upload collects the image files named by the row's jiShi entries, sends them if there are
 * any, then builds an AddSafeDiaryRequest and posts it, marking the row synced on success. Every
 * outcome goes to listener, and each subscription is added to disposable. listener must be set
 * before loadItems, because rows capture it then.
 */
package com.jallero.qs.ui.main.safe.diary.list

import android.databinding.ObservableArrayList
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.diary.DiaryItemTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.UploadFileUtils
import com.jallero.qs.data.remote.gson.request.AddSafeDiaryRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MultipartBody

class DiaryListViewModel(private val daoSingleton: DbManager, private val apiService: ApiService) {

    val disposable: CompositeDisposable by lazy { CompositeDisposable() }
    val items = ObservableArrayList<DiaryItemViewModel>()
    var listener: DiaryListListener? = null
    // 1 is the data binding variable id used by the item layout
    val itemBinding: ItemBinding<DiaryItemViewModel> = ItemBinding.of<DiaryItemViewModel>(1, R.layout.item_diary_to_upload)

    interface DiaryListListener {
        fun showProgress()

        fun showMessage(message: String?)

        fun hideProgress()

        fun onEdit(item: DiaryItemTable)

        fun onDelete(item: DiaryItemTable)

        fun onUpload(item: DiaryItemTable)

        fun showUploadFileFailed()

        fun showUploadSucceeded()

        fun showUploadFailed()
    }

    fun loadItems() {
        // If the user database is null, nothing is loaded and the list keeps its contents.
        daoSingleton.userDataBase?.run {
            diaryItemDao.findAll().compose(RxSchedulers.singleIoToMain()).subscribe(object : Consumer<List<DiaryItemTable>> {
                override fun accept(t: List<DiaryItemTable>) {
                    // Clearing before adding replaces the whole list, so repeated loads from
                    // onResume do not duplicate rows.
                    items.clear()
                    items.addAll(t.map { DiaryItemViewModel(it, listener) })
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // load errors are ignored
                }
            }).let { disposable.add(it) }
        }
    }


    fun deleteItem(item: DiaryItemTable) {
        // The row is deleted, then the list is reloaded so the screen matches what is stored.
        daoSingleton.userDataBase?.run {
            openHelper.writableDatabase.delete("DIARY_ITEM_TABLE", "id = ?", arrayOf<Any>(item.id))
            loadItems()
        }
    }

    fun uploadItem(item: DiaryItemTable) {
        listener?.showProgress()
        var fileFailed = false
        // doOnError sits right after this, so it sees only attachment errors; a later failure of
        // addSafeDiary leaves fileFailed false. In the map, a null content or jiShi becomes an
        // empty list, and the synced flag is written only when the response reports success.
        uploadAttachments(item)
                .doOnError { fileFailed = true }
                .map { table -> AddSafeDiaryRequest(daoSingleton.userId, table.content?.map { AddSafeDiaryRequest.Content(it.selectionId,it.buildingId,it.teamId,it.numberOfWork,it.progressSituation,it.customLocation) } ?: ArrayList(), table.jiShi?.map { AddSafeDiaryRequest.JiShi(it.id, it.text, it.md5) } ?: ArrayList()) }
                .flatMap { addSafeDiaryRequest -> apiService.addSafeDiary(addSafeDiaryRequest) }
                .doOnSuccess { t -> if (t.isSucceed) daoSingleton.userDataBase?.diaryItemDao?.setFlag(t.isSucceed, item.id) }
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(object : Consumer<Response<Any>> {
                    override fun accept(t: Response<Any>) {
                        println(t)
                        listener?.hideProgress()
                        // A response that has not succeeded shows its server message instead of
                        // the failure toast.
                        if (t.isSucceed) listener?.showUploadSucceeded() else listener?.showMessage(t.message)
                    }
                }, object : Consumer<Throwable> {
                    // Errors from any step arrive here, attachment failures marked by doOnError.
                    override fun accept(t: Throwable) {
                        listener?.hideProgress()
                        // For an attachment failure, both the file toast and the general failure
                        // toast are shown.
                        if (fileFailed) listener?.showUploadFileFailed()
                        listener?.showUploadFailed()
                    }
                }).let { disposable.add(it) }
    }

    private fun uploadAttachments(item: DiaryItemTable): Single<DiaryItemTable> {
        // No files gives an empty part list, which skips the file request and substitutes a
        // locally built succeeded Response, so a row without images goes straight to the diary
        // post.
        return getJishiContentFiles(item)
                .flatMap { if (it.isEmpty()) Single.just(ArrayList<MultipartBody.Part>()) else Single.just(UploadFileUtils.toMultipartParts(it)) }
                .flatMap { if (it.isEmpty()) Response<Any>().apply { isSucceed = true }.let { Single.just(it) } else apiService.uploadSafeDiaryFiles(it) }
                .map { if (!it.isSucceed) throw Exception("") else item }
    }


    private fun getJishiContentFiles(b: DiaryItemTable): Single<List<File>> {
        return Single.create(object : SingleOnSubscribe<List<File>> {
            // Each name in each jiShi entry's md5 is looked up in imageDao; names with no record
            // are skipped, so the list can be shorter than the names or empty.
            override fun subscribe(emitter: SingleEmitter<List<File>>) {
                val files: ArrayList<File> = ArrayList()
                b.jiShi?.forEach {
                    it.md5.forEach {
                        // Thrown inside Single.create, this becomes the Single's error and reaches
                        // uploadItem's error consumer as an attachment failure.
                        val database = daoSingleton.userDataBase ?: throw RuntimeException("db  is null")
                        database.imageDao.findByName(it)?.apply { files.add(File(filePath)) }
                    }
                }
                emitter.onSuccess(files)
            }
        })
    }
}
