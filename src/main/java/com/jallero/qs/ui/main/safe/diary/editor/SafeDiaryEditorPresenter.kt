/*
 * Backs the safety diary editor: it keeps the editable content rows in an observable list, loads a
 * stored diary from the user database and either saves a draft or submits the diary. Both paths
 * start with buildRecord, which writes the rows and attached media to the local database and turns
 * media paths into md5 names. Submission then looks those md5s up in imageDao, uploads any files,
 * builds an AddSafeDiaryRequest and posts it, flagging the local row when the server reports
 * success. diaryId is shared state: loadDiary sets it and each save replaces it with the id
 * returned by insert. onDestroy clears the pending subscriptions.
 */
package com.jallero.qs.ui.main.safe.diary.editor

import android.app.Activity
import android.databinding.ObservableArrayList
import com.google.gson.reflect.TypeToken
import com.jallero.qs.common.StoragePaths
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.diary.DiaryItemTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.UploadFileUtils
import com.jallero.qs.data.remote.gson.GsonBean
import com.jallero.qs.data.remote.gson.request.AddSafeDiaryRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.data.remote.gson.response.safe.diary.DiaryContent
import com.jallero.qs.ui.main.safe.diary.editor.fragment.DiaryEditJishiFragment
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import java.io.File
import java.util.UUID

class SafeDiaryEditorPresenter(
    private val activity: Activity,
    private val daoSingleton: DbManager,
    private val apiService: ApiService
) {
    /**
     * Rows shown by the editor; buildRecord reads this list, so every add or update here goes into
     * the next saved record.
     */
    val items = ObservableArrayList<DiaryContentParcel>()
    /**
     * Created on first use; onDestroy clears it, which disposes every chain started by submit.
     */
    private val disposables: CompositeDisposable by lazy { DisposablesFactory.createDisposables() }
    var view: SafeDiaryEditorView? = null
    /**
     * Set from outside and used only as the folder for watermarked images in collectImagePaths,
     * not for videos.
     */
    var saveDir: String? = null
    /**
     * -1 means no stored diary yet; once set, buildRecord puts it on the record before inserting.
     */
    var diaryId: Long = -1

    /**
     * A null row is ignored.
     */
    fun addItem(diaryContentParcel: DiaryContentParcel?) {
        if (diaryContentParcel != null) {
            items.add(diaryContentParcel)
        }
    }

    fun updateItem(index: Int?, diaryContentParcel: DiaryContentParcel?) {
        // Null or -1 indexes are ignored; any other index outside the list makes the set call
        // throw.
        if (diaryContentParcel != null && index != null && index != -1) {
            items[index] = diaryContentParcel
        }
    }

    fun loadDiary(id: Long) {
        // -1 marks a new diary, so nothing is loaded and diaryId keeps its value.
        if (id == (-1).toLong()) return

        diaryId = id
        // With no user database it returns silently, but diaryId has already been set.
        val database = daoSingleton.userDataBase ?: return
        val diaryItem = database.diaryItemDao.findById(id)
        if (diaryItem == null) {
            view?.onNotFound()
            return
        }

        // Rows are appended, not swapped in, so calling this twice adds the same rows twice; null
        // or empty content leaves items unchanged.
        val list = diaryItem.content?.map {
            DiaryContentParcel(
                it.buildingId,
                it.buildingName,
                it.customLocation,
                it.selectionId,
                it.selectionName,
                it.teamId,
                it.teamName,
                it.numberOfWork,
                it.progressSituation
            )
        }
        if (!list.isNullOrEmpty())
            items.addAll(list)
    }

    /**
     * Parses a fixed JSON array of six entries, Id 1 to 6, each with a Name, and maps each one to
     * a JishiParcel.
     */
    fun getDiaryContents(): List<JishiParcel> {
        val contents: List<DiaryContent> = GsonBean.getInstance().jsonToList(
            "[{                \"Id\":1,\n" +
                    "                \"Name\":\"巡检（发现安全事故隐患、违章指挥、违章操作等）情况\"\n" +
                    "            },            {                \"Id\":2,\n" +
                    "                \"Name\":\"设施用品进场记录（数量、产地、标号、牌号、合格证份数等）\"\n" +
                    "            },            {                \"Id\":3,\n" +
                    "                \"Name\":\"设施验收情况\"\n" +
                    "            },            {                \"Id\":4,\n" +
                    "                \"Name\":\"设备设施、施工用电、“三宝、四口”防护情况\"\n" +
                    "            },            {                \"Id\":5,\n" +
                    "                \"Name\":\"违章操作、事故隐患（或未遂事故）发生的原因、处理意见和处理方法\"\n" +
                    "            },            {                \"Id\":6,\n" +
                    "                \"Name\":\"其他特殊情况\"\n" +
                    "            }]",
            DiaryContentListType()
        )

        return contents.map {
            JishiParcel(
                it.id,
                it.name
            )
        }
    }

    /**
     * Each doOnError below sees failures from every step above it; the first one reached marks
     * the step that failed, and the subscribe error handler shows its message.
     */
    fun submit(isSubmit: Boolean, jishiContents: ArrayList<DiaryEditJishiFragment.Content>) {
        // Each branch below hides the loading state on both success and error.
        view?.showLoading()
        if (isSubmit) {
            // Only the doOnError calls write these flags, and only the error handler reads them.
            // If buildRecord fails, dataFailed becomes true and filesFailed then becomes !true =
            // false. If only attachFiles fails, filesFailed becomes true.
            var dataFailed = false
            var filesFailed = false
            disposables.add(
                buildRecord(jishiContents)
                    .doOnError {
                        dataFailed = true
                    }.flatMap {
                        attachFiles(it)
                    }.doOnError {
                        filesFailed = !dataFailed
                    }.map {
                        //create request's body
                        AddSafeDiaryRequest(daoSingleton.userId,
                            it.content?.map {
                                AddSafeDiaryRequest.Content(
                                    it.selectionId,
                                    it.buildingId,
                                    it.teamId,
                                    it.numberOfWork,
                                    it.progressSituation,
                                    it.customLocation
                                )
                            } ?: ArrayList(),
                            it.jiShi?.map {
                                AddSafeDiaryRequest.JiShi(it.id, it.text, it.md5)
                            } ?: ArrayList()
                        )
                    }.flatMap {
                        // If the request itself fails, both flags stay false, so the view gets
                        // only onSubmitError.
                        apiService.addSafeDiary(it)
                    }.doOnSuccess {
                        // The local row is flagged only when the server reports success, using the
                        // id stored by buildRecord.
                        if (it.isSucceed) {
                            daoSingleton.userDataBase?.diaryItemDao?.setFlag(it.isSucceed, diaryId)
                        }
                    }.compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        // Prints the server response to standard output.
                        println(it)
                        view?.hideLoading()
                        if (it.isSucceed) {
                            view?.onSubmitSuccess()
                        } else {
                            view?.showMessage(it.message)
                        }
                    }, {
                        view?.hideLoading()
                        // onSubmitError follows whichever specific callback fires here.
                        if (dataFailed) view?.onDataEmpty() else if (filesFailed) view?.onUploadFileFailed()
                        view?.onSubmitError()
                    })
            )
        } else {
            // A draft only writes the local record; nothing is uploaded or posted.
            disposables.add(
                buildRecord(jishiContents).compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        // On success the view gets hideLoading, onDraftSaved and onNotFound, in
                        // that order.
                        view?.hideLoading()
                        view?.onDraftSaved()
                        view?.onNotFound()
                    }, {
                        view?.hideLoading()
                        // Any buildRecord failure, such as a missing user database, is reported as
                        // onDataEmpty.
                        view?.onDataEmpty()
                    })
            )
        }
    }

    fun onDestroy() {
        disposables.clear()
    }

    /**
     * Runs at subscription. Exceptions thrown inside Single.create, such as the null-database
     * RuntimeException below, reach the subscriber as errors.
     */
    private fun buildRecord(jishiContents: ArrayList<DiaryEditJishiFragment.Content>): Single<DiaryItemTable> {
        return Single.create<DiaryItemTable>(SingleOnSubscribe<DiaryItemTable> { emitter ->
            val projectId = daoSingleton.userId
            // Media conversion happens here, so the files are copied and hashed during every save,
            // draft or submit.
            val jiShiContents = jishiContents.map {
                DiaryItemTable.JiShi(
                    it.id,
                    it.text,
                    collectImagePaths(it.files)
                )
            }
            val jiContents = items.map {
                DiaryItemTable.Content(
                    it.selectionId,
                    it.selectionName,
                    it.buildingId,
                    it.buildingName,
                    it.customLocation,
                    it.teamId,
                    it.teamName,
                    it.numberOfWork,
                    it.progressSituation
                )
            }
            // The record is stamped with the current time at each save.
            val item =
                DiaryItemTable(
                    projectId,
                    jiContents,
                    jiShiContents,
                    DateUtils.getCurrentTimestamp()
                )
            // Reusing the stored id lets a second save target the same row instead of a new one.
            if (diaryId != (-1).toLong()) {
                item.id = diaryId
            }
            val database = daoSingleton.userDataBase ?: throw RuntimeException("database is null")
            // The id returned by insert is kept for later saves and for setFlag after a successful
            // submit.
            diaryId = database.diaryItemDao.insert(item)
            emitter.onSuccess(item)
        })
    }

    /**
     * Looks up the files for the record, turns them into multipart parts and uploads them. With no
     * parts it makes a succeeded Response so the validator passes. A failed upload response makes
     * the validator throw, which the second doOnError in submit records as a file failure.
     */
    private fun attachFiles(item: DiaryItemTable): Single<DiaryItemTable> {
        return collectContentFiles(item)
            .flatMap { FilePartsMapper.toParts(it) }
            .flatMap {
                if (it.isEmpty()) {
                    val response = Response<Any>()
                    response.isSucceed = true
                    Single.just(response)
                } else {
                    apiService.uploadSafeDiaryFiles(it)
                }
            }.map {
                ResponseValidator(item).validate(it)
            }
    }

    /**
     * For every md5 of every jiShi entry it adds the file path recorded in imageDao. md5s with no
     * record are skipped, and a null jiShi gives an empty list.
     */
    private fun collectContentFiles(item: DiaryItemTable): Single<List<File>> {
        return Single.create(SingleOnSubscribe<List<File>> { emitter ->
            val files = ArrayList<File>()
            item.jiShi?.forEach { jiShi ->
                jiShi.md5.forEach { md5 ->
                    val database = daoSingleton.userDataBase
                        ?: throw RuntimeException("db  is null")
                    val record = database.imageDao.findByName(md5)
                    if (record != null) {
                        files.add(File(record.filePath))
                    }
                }
            }
            emitter.onSuccess(files)
        })
    }

    /**
     * Returns one md5 per input path. collectContentFiles later looks these up in imageDao to
     * find the files to upload.
     */
    private fun collectImagePaths(list: List<String>?): ArrayList<String> {
        val result = arrayListOf<String>()
        if (list == null) {
            return result
        }
        // This local saveDir shadows the property; the image branch below uses this.saveDir
        // instead.
        val saveDir = "${StoragePaths.workDir}${File.separator}inspectImage"
        File(saveDir).mkdirs()
        list.forEach {
            // Paths already under inspectImage are taken as md5-named files. For example,
            // ".../inspectImage/abc123.mp4" yields "abc123".
            if (it.contains(saveDir)) {
                val name = it.substring(it.lastIndexOf(File.separator) + 1)
                result.add(UploadFileUtils.stripExtension(name))
            } else {
                // The video is copied to a UUID-named file, hashed, renamed to "<md5>.mp4" and
                // registered with insertRecord so collectContentFiles can find it.
                if (it.endsWith(".mp4")) {
                    val path = "$saveDir${File.separator}${UUID.randomUUID()}.mp4"
                    val videoFile = File(path)
                    if (videoFile.exists()) {
                        videoFile.delete()
                    }
                    FileUtils.copyFile(it, path)
                    val md5 = FileUtils.calculateMd5(videoFile)
                    val renamed = FileUtils.renameFile(videoFile.path, "${md5}.mp4")
                    result.add(md5)
                    daoSingleton.insertRecord(md5, renamed, 1)
                } else {
                    // Any other path is treated as an image: a watermarked copy is saved, hashed
                    // and renamed to the bare md5 with no extension.
                    val watermarkFile = FileUtils.saveWatermarkedImage(activity, it, this.saveDir)
                    val md5 = FileUtils.calculateMd5(watermarkFile)
                    val renamed = FileUtils.renameFile(watermarkFile.path, md5)
                    if (watermarkFile.exists()) {
                        watermarkFile.delete()
                    }
                    result.add(md5)
                    daoSingleton.insertRecord(md5, renamed, 1)
                }
            }
        }
        return result
    }

    /**
     * The subclass keeps the generic type List<DiaryContent> at runtime so Gson can parse the
     * list.
     */
    private class DiaryContentListType : TypeToken<List<DiaryContent>>()

    /**
     * Passes the diary item on only when the file upload succeeded.
     * */
    private class ResponseValidator(private val item: DiaryItemTable) {
        fun validate(it: Response<Any>): DiaryItemTable {
            if (!it.isSucceed) {
                // Throwing turns an unsuccessful upload into an error in the Single chain.
                throw java.lang.Exception("")
            }
            return item
        }
    }

    /**
     * An empty file list gives an empty parts list, which attachFiles treats as nothing to upload.
     */
    private object FilePartsMapper {
        fun toParts(files: List<File>): Single<out List<MultipartBody.Part>> {
            return if (files.isEmpty()) {
                Single.just(ArrayList())
            } else {
                Single.just(UploadFileUtils.toMultipartParts(files))
            }
        }

    }

    /**
     * Each call returns a new, empty CompositeDisposable.
     */
    private object DisposablesFactory {
        fun createDisposables(): CompositeDisposable {
            return CompositeDisposable()
        }
    }

    /**
     * view is nullable, so every callback is skipped when no view is attached.
     */
    interface SafeDiaryEditorView {
        fun showLoading()

        fun showMessage(message: String)

        fun hideLoading()

        fun onDraftSaved()

        fun onDataEmpty()

        fun onUploadFileFailed()

        fun onSubmitSuccess()

        fun onSubmitError()

        fun onNotFound()
    }
}
