/*
 * Backs an edit screen for a supervise record: it loads an existing record or starts a new one,
 * builds building and selection pickers from local tables, and saves the record locally or also
 * sends it to the server. Values from the ObservableFields and id fields flow into buildItem,
 * which copies and hashes attached media, writes the row and updates itemId. The server path then
 * uploads those hashed files and posts an AddSafeSuperviseRequest. Results reach the optional
 * SuperviseView, and subscriptions sit in a CompositeDisposable that release clears. loadItem
 * should run before submit so that createTime and itemId match the record being edited.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.app.Activity
import android.databinding.ObservableField
import com.google.gson.reflect.TypeToken
import com.jallero.qs.common.StoragePaths
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicSelectionTable
import com.jallero.qs.data.db.entity.DrawingTable
import com.jallero.qs.data.db.supervise.SuperviseItemTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.UploadFileUtils
import com.jallero.qs.data.remote.gson.GsonBean
import com.jallero.qs.data.remote.gson.request.AddSafeSuperviseRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.data.remote.gson.response.safe.supervise.SuperviseContent
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.RxSchedulers
import com.d.picker.model.PickerData
import com.d.picker.model.PickerItem
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

/**
 * The view is assigned after construction; every call on it goes through a safe call, so nothing
 * is shown while it is null.
 */
class SafeSuperviseModel(private val daoSingleton: DbManager, private val activity: Activity, private val apiService: ApiService) {

    val buildingName = ObservableField<String>()
    val selectionName = ObservableField<String>()
    val timeText = ObservableField<String>()
    val remark = ObservableField<String>()

    /**
     * Passed to FileUtils.saveWatermarkedImage for each image attachment that is not yet in the
     * working folder.
     */
    var fileNamePrefix: String? = null

    /**
     * Both ids start at -1 and are set either by loadItem or by the screen after a picker choice.
     */
    var buildingId = -1L
    var selectionId = -1L
    /**
     * Only loadItem sets this, either from the stored startTime or from the current time for a new
     * record; buildItem sends it as the start time.
     */
    var createTime = 0L
        private set
    /**
     * -1 means the record has never been stored; after each buildItem it holds the id returned by
     * insert.
     */
    var itemId: Long = -1

    var view: SuperviseView? = null
    private var contentItems: List<SuperviseItemTable.Content>? = null
    private val disposables by lazy {
        CompositeDisposable()
    }

    /**
     * An id of -1 starts a new record stamped with the current time. Any other id loads that row,
     * and a missing row closes the dialog. If userDataBase is null, nothing is loaded and no
     * callback runs.
     */
    fun loadItem(id: Long) {
        if (id != -1L) {
            daoSingleton.userDataBase?.let { database ->
                val data = database.superviseItemDao.findById(id)

                if (data == null) {
                    view?.dismissDialog()
                } else {
                    buildingId = data.buildingId
                    buildingName.set(data.buildingName)
                    selectionId = data.selectionId
                    selectionName.set(data.selectionName)
                    createTime = data.startTime
                    timeText.set(DateUtils.formatTimestamp(createTime, "yyyy-MM-dd HH:mm"))
                    // The stored syncTime becomes itemId, so a later buildItem carries it back
                    // into the row it writes.
                    itemId = data.syncTime
                    contentItems = data.contents
                }
            }
        } else {
            createTime = DateUtils.getCurrentTimestamp()
            timeText.set(DateUtils.formatTimestamp(createTime, "yyyy-MM-dd HH:mm"))
        }
    }

    /**
     * Parses a fixed JSON list of four SuperviseContent entries with Ids 1 to 4, giving the
     * default content sections.
     */
    fun getSuperviseContents() = GsonBean.getInstance().jsonToList(
            """[{"Id":1,
"Name":"施工情况"
        },
        {
        "Id":2,
        "Name":"发现问题"
        },
        {
        "Id":3,
        "Name":"处理措施"
        },
        {
        "Id":4,
        "Name":"备注"
        }
        ]""",
            object : TypeToken<List<SuperviseContent>>() {}
    )

    /**
     * Builds up to four picker levels. Roots come from findByParent(-1), and each deeper level
     * maps every item of the level above to its children. For example, 2 roots with 3 children
     * each give secondLevels 2 keys and thirdLevels 6 keys. Deeper levels are filled only while
     * the level before them is non-empty.
     */
    fun buildBuildingPicker(): PickerData {
        return PickerData().also { data ->
            daoSingleton.userDataBase.buildingDao.findByParent(-1).toPickerArray().also {
                data.items = it
                if (it.isNotEmpty()) {
                    it.mapChildren().also {
                        data.secondLevels = it
                        if (it.isNotEmpty()) {
                            it.nextLevel().also {
                                data.thirdLevels = it
                                if (it.isNotEmpty()) {
                                    data.fourthLevels = it.nextLevel()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every element is filled by toPickerItem, so requireNoNulls only turns the array into a
     * non-null type.
     */
    private fun List<DrawingTable>.toPickerArray() = Array<PickerItem?>(size) { index -> this[index].toPickerItem() }.requireNoNulls()

    private fun DrawingTable.toPickerItem(): PickerItem {
        return PickerItem().also {
            it.itemId = id
            it.name = name
        }
    }

    /**
     * Runs one findByParent query per item. An item with no children still gets an entry, holding
     * an empty array.
     */
    private fun Array<PickerItem>.mapChildren() = HashMap<PickerItem, Array<PickerItem>>(size)
            .also {
                forEach { item ->
                    daoSingleton.userDataBase.buildingDao
                            .findByParent(item.itemId)
                            .toPickerArray()
                            .let { pickers -> it[item] = pickers }
                }
            }

    private fun List<PickerItem>.mapChildren() = HashMap<PickerItem, Array<PickerItem>>(size)
            .also {
                forEach { item ->
                    daoSingleton.userDataBase.buildingDao
                            .findByParent(item.itemId)
                            .toPickerArray()
                            .let { pickers -> it[item] = pickers }
                }
            }

    /**
     * Flattens all child arrays of this level into one list and looks up their children, so the
     * keys of the result are every item at the level below.
     */
    private fun HashMap<PickerItem, Array<PickerItem>>.nextLevel(): HashMap<PickerItem, Array<PickerItem>> {
        return values.map { it.asIterable() }.flatMap { it }.mapChildren()
    }

    /**
     * Same four-level build as buildBuildingPicker, but it reads selectionItemDao from
     * userOnlyDataBase.
     */
    fun buildSelectionPicker(): PickerData {
        return PickerData().also { data ->
            daoSingleton.userOnlyDataBase.selectionItemDao.findByParent(-1).toSelectionArray().also {
                data.items = it
                if (it.isNotEmpty()) {
                    it.mapSelectionChildren().also {
                        data.secondLevels = it
                        if (it.isNotEmpty()) {
                            it.nextSelectionLevel().also {
                                data.thirdLevels = it
                                if (it.isNotEmpty()) {
                                    data.fourthLevels = it.nextSelectionLevel()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun List<BasicSelectionTable>.toSelectionArray() = Array<PickerItem?>(size) { index -> this[index].toSelectionItem() }.requireNoNulls()

    private fun BasicSelectionTable.toSelectionItem(): PickerItem {
        return PickerItem().also {
            it.itemId = id
            it.name = name
        }
    }

    private fun Array<PickerItem>.mapSelectionChildren() = HashMap<PickerItem, Array<PickerItem>>(size)
            .also {
                forEach { item ->
                    daoSingleton.userOnlyDataBase.selectionItemDao
                            .findByParent(item.itemId)
                            .toSelectionArray()
                            .let { pickers -> it[item] = pickers }
                }
            }

    private fun List<PickerItem>.mapSelectionChildren() = HashMap<PickerItem, Array<PickerItem>>(size)
            .also {
                forEach { item ->
                    daoSingleton.userOnlyDataBase.selectionItemDao
                            .findByParent(item.itemId)
                            .toSelectionArray()
                            .let { pickers -> it[item] = pickers }
                }
            }

    private fun HashMap<PickerItem, Array<PickerItem>>.nextSelectionLevel(): HashMap<PickerItem, Array<PickerItem>> {
        return values.map { it.asIterable() }.flatMap { it }.mapSelectionChildren()
    }

    /**
     * clear disposes every pending submit subscription but leaves the container usable, so submit
     * still works after release.
     */
    fun release() {
        disposables.clear()
    }

    /**
     * Every error passes through each doOnError below it, and the first one reached picks the
     * message that the subscribe handler shows, falling back to the network error.
     */
    fun submit(toServer: Boolean, contents: ArrayList<SuperviseEditContentFragment.Content>) {
        view?.showLoading()
        if (toServer) {
            // Captured by the doOnError lambdas below and read in the error handler. It is local
            // to each call, so each submit starts with no stage recorded.
            var stageError: (() -> Unit)? = null
            // buildItem stores the record first, so itemId already points at that row when setFlag
            // runs later.
            buildItem(contents)
                    .doOnError {
                        stageError = { view?.showLoadError() }
                    }
                    .flatMap {
                        uploadContentFiles(it)
                    }
                    .doOnError {
                        if (stageError == null) stageError = { view?.showSubmitError() }
                    }
                    .map {
                        AddSafeSuperviseRequest(daoSingleton.userId,
                                it.buildingId,
                                it.selectionId,
                                it.startTime,
                                it.endTime,
                                it.positionX,
                                it.positionY,
                                it.contents.map { content ->
                                    AddSafeSuperviseRequest.Content(
                                            content.Id,
                                            content.Text,
                                            content.Md5.toMutableList()
                                    )
                                }.toMutableList())
                    }
                    .flatMap {
                        // With buildingId 0, the typed buildingName is sent as customLocation.
                        if (buildingId == 0L) {
                            it.customLocation = buildingName.get()
                        }
                        apiService.addSafeSupervise(it)
                    }
                    .doOnSuccess {
                        if (it.isSucceed) {
                            // Marks the stored row by itemId only when the server reports success.
                            // A failed response leaves the row unmarked and shows the server
                            // message.
                            daoSingleton.userDataBase?.superviseItemDao?.setFlag(it.isSucceed, itemId)
                        }
                    }
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        println(it)
                        view?.hideLoading()
                        if (it.isSucceed) {
                            view?.showSubmitSuccess()
                        } else {
                            view?.showMessage(it.message)
                        }
                    }
                            , {
                        view?.hideLoading()
                        stageError?.invoke() ?: view?.showNetworkError()
                    })
                    .let {
                        disposables.add(it)
                    }
        } else {
            // Local save only: the row is written with no upload, and the page closes once it
            // succeeds.
            buildItem(contents)
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe({
                        view?.hideLoading()
                        view?.showSaveLocal()
                        view?.finishPage()
                    }, {
                        view?.hideLoading()
                        view?.showLoadError()
                    })
                    .let {
                        disposables.add(it)
                    }
        }
    }

    /**
     * The work runs when the Single is subscribed. A throw inside create, such as a null database
     * or a failed file copy, becomes an error on the Single instead of escaping.
     */
    private fun buildItem(contents: ArrayList<SuperviseEditContentFragment.Content>): Single<SuperviseItemTable> {
        return Single.create<SuperviseItemTable> { subscriber ->
            daoSingleton.userId.let { userId ->
                contents.map {
                    // Each entry's file paths become content hashes here, and those hashes are
                    // stored in Md5 of the content.
                    SuperviseItemTable.Content(it.id, it.text, resolveFilePaths(it.files))
                }.let { contentList ->
                    SuperviseItemTable(userId.toLong(), buildingId, buildingName.get(), selectionId, selectionName.get(),
                            createTime, DateUtils.getCurrentTimestamp(), -1.0, -1.0,
                            contentList).also { data ->
                        if (itemId != -1L) {
                            // Reuses the id from an earlier load or submit, so repeated submits
                            // write with the same id and do not start from -1.
                            data.syncTime = itemId
                        }
                        // The id returned by insert is kept in itemId for setFlag and for the next
                        // submit.
                        itemId = (daoSingleton.userDataBase ?: throw RuntimeException("database is null"))
                                .superviseItemDao.insert(data)

                        subscriber.onSuccess(data)
                    }
                }
            }
        }
    }

    /**
     * Finds the file for every stored hash through imageDao.findByName. A hash without a record is
     * skipped, so the list can be shorter than the number of hashes.
     */
    private fun getContentFiles(item: SuperviseItemTable): Single<List<File>> {
        return Single.create<List<File>> {
            mutableListOf<File>().also { files ->
                item.contents.forEach {
                    it.Md5.forEach {
                        val database = daoSingleton.userDataBase
                                ?: throw RuntimeException("db  is null")
                        database.imageDao
                                .findByName(it)
                                ?.let { record -> files.add(File(record.filePath)) }
                    }
                }
                it.onSuccess(files)
            }
        }
    }

    /**
     * With no files, the upload call is skipped and a success Response is made locally. A response
     * that is not successful throws, which makes the Single fail at the upload stage. On success,
     * the same item passes on for building the request.
     */
    private fun uploadContentFiles(item: SuperviseItemTable): Single<SuperviseItemTable> {
        return getContentFiles(item)
                .flatMap<List<MultipartBody.Part>> { files ->
                    if (files.isEmpty()) Single.just(ArrayList<MultipartBody.Part>()) else {
                        Single.just(UploadFileUtils.toMultipartParts(files))
                    }
                }
                .flatMap {
                    if (it.isEmpty()) {
                        Single.just(Response<Any>().also { it1 -> it1.isSucceed = true })
                    } else {
                        apiService.uploadSafeSuperviseFiles(it)
                    }
                }
                .map {
                    if (it.isSucceed) {
                        item
                    } else throw Exception("")
                }
    }

    /**
     * Returns one hash per input path, in input order; a null list gives an empty result. New
     * media is first copied into the inspectImage folder under StoragePaths.workDir, which mkdirs
     * creates if needed.
     */
    private fun resolveFilePaths(files: List<String>?) = if (files == null) ArrayList<String>() else {
        ArrayList<String>().also { result ->
            val path = "${StoragePaths.workDir}${File.separator}inspectImage"
            File(path).mkdirs()
            files.forEach {
                // A path already inside that folder was stored earlier under its hash, so only the
                // text after the last separator, passed through stripExtension, is kept and
                // nothing is copied.
                if (it.startsWith(path)) {
                    it.substring(it.lastIndexOf(File.separator) + 1).also { fileId ->
                        result.add(UploadFileUtils.stripExtension(fileId))
                    }
                } else {
                    // Videos are copied under a random UUID name, hashed, then renamed to
                    // "<md5>.mp4". The hash is recorded with insertRecord so getContentFiles can
                    // find it later by name.
                    if (it.endsWith(".mp4")) {
                        val videoPath = "$path${File.separator}${UUID.randomUUID()}.mp4"
                        val tmp = File(videoPath)
                        // Removes any file already at the target path so the copy starts from no
                        // file.
                        if (tmp.exists()) {
                            tmp.delete()
                        }
                        FileUtils.copyFile(it, videoPath)
                        val md5 = FileUtils.calculateMd5(tmp)
                        val renamePath = FileUtils.renameFile(tmp.path, "$md5.mp4")
                        result.add(md5)
                        daoSingleton.insertRecord(md5, renamePath, 1)
                    } else {
                        // Other files are treated as images: saveWatermarkedImage writes a copy
                        // using fileNamePrefix, which is hashed and renamed to the bare hash with
                        // no extension.
                        val tmp = FileUtils.saveWatermarkedImage(activity, it, fileNamePrefix)

                        val md5 = FileUtils.calculateMd5(tmp)

                        val renamePath = FileUtils.renameFile(tmp.path, md5)
                        if (tmp.exists()) {
                            tmp.delete()
                        }
                        result.add(md5)
                        daoSingleton.insertRecord(md5, renamePath, 1)
                    }
                }
            }
        }
    }

    /**
     * Callbacks the model drives from loadItem and submit. In submit, hideLoading always comes
     * before the result or error callback.
     */
    interface SuperviseView {
        fun showLoading()

        fun showMessage(message: String)

        fun hideLoading()

        fun showLoadError()

        fun showNetworkError()

        fun showSubmitSuccess()

        fun showSubmitError()

        fun dismissDialog()

        fun finishPage()

        fun showSaveLocal()
    }
}
