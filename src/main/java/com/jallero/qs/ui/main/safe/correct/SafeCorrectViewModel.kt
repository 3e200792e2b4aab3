/*
 * Backs a data-bound screen for one stored inspection item. loadRecord fills the observable fields
 * from the local database. For item types 1 and 5 it also sets the save, submit and image-removal
 * behaviour that the public trigger fields forward to. Camera photos collect in imagePaths and
 * recognised speech in remark; saving watermarks and hashes new photos and stores a ProblemRecord
 * locally, and submitting then uploads the files and the record through UploadManager. loadRecord
 * must run first, because the triggers, transferTask and createSaveObservable all dereference
 * record.
 */
package com.jallero.qs.ui.main.safe.correct

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.text.TextUtils
import android.widget.Toast
import com.jallero.listener.Action
import com.jallero.listener.BiAction
import com.jallero.listener.BiConsumer
import com.jallero.listener.Consumer
import com.jallero.listener.GuardedAction
import com.jallero.qs.R
import com.jallero.qs.common.StoragePaths
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.IdNameDescriptionTable
import com.jallero.qs.data.db.entity.InspectScoreItem
import com.jallero.qs.data.db.entity.ProblemRecord
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.AssignTaskRequest
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.event.AppEvents
import com.jallero.qs.event.EventBusHolder
import com.jallero.qs.helper.CameraLauncher
import com.jallero.qs.helper.UploadManager
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.util.UiUtils
import com.jallero.qs.helper.speech.SpeechRecognitionHelper
import com.d.picker.model.PickerData
import com.d.picker.model.PickerItem
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class SafeCorrectViewModel(
        private val activity: Activity,
        private val daoSingleton: DbManager,
        private val safeUploadBean: UploadManager,
        private val apiService: ApiService) {

    /**
     * lateinit, and the init block assigns it, so voiceAction always finds it set.
     */
    private lateinit var voiceRecorder: SpeechRecognitionHelper

    /**
     * Only transferTask adds to it; onDestroyView clears it, which cancels a pending transfer
     * request.
     */
    private val disposables = CompositeDisposable()

    /**
     * Given to FileUtils.saveWatermarkedImage as the output location for watermarked copies; it is
     * set from outside and may still be null then.
     */
    var storagePath: String? = null

    /**
     * Working list of photo paths. It is a var because bindRecordState replaces it with the stored
     * photos, and imagesLive holds this same instance, so changes to the list reach the UI only
     * after a notifyChange.
     */
    private var imagePaths = ArrayList<String>()

    private val imagePicker = CameraLauncher(activity)

    /**
     * Set by loadRecord; it stays null when no item exists for the id.
     */
    private var record: InspectScoreItem? = null

    /**
     * Both stay null until bindRecordState runs for type 1 or 5, so saveTrigger and submitTrigger
     * do nothing before that or for other types.
     */
    private var saveAction: Action? = null
    private var submitAction: Action? = null

    private var imagesCallback: Consumer<ArrayList<String>>? = null

    val title = ObservableField<String>()
    val date = ObservableField<String>()
    val type = ObservableField<String>()
    val address = ObservableField<String>()
    val code = ObservableField<String>()
    val company = ObservableField<String>()
    val contact = ObservableField<String>()
    val remark = ObservableField<String>()
    val inspector = ObservableField<String>()
    val content = ObservableField<String>()
    val level = ObservableField<Int>()
    /**
     * imagePathsLive shows the photos resolved from record.imageUrl, while imagesLive mirrors the
     * editable imagePaths.
     */
    val imagePathsLive = ObservableField<ArrayList<String>>()
    val imagesLive = ObservableField<ArrayList<String>>()
    private val hasContact = ObservableField<Boolean>()
    val deadline = ObservableField<String>()
    val checkName = ObservableField<String>()
    val toolbarTitle = ObservableField<String>()
    val audioFlag = ObservableField<Boolean>()
    val status = ObservableField<Int>()
    val assignee = ObservableField<String>()

    /**
     * Receives true when the item's expireTime equals the signed-in user's id.
     */
    val assignedEvent = SingleLiveEvent<Boolean>()

    val editable = ObservableBoolean(true)

    private var removeImageCallback: GuardedAction<String>? = null

    /**
     * Opens ViewPhotoActivity with the whole list, starting at the tapped image.
     */
    val uploadCallback = BiAction<List<String>, String>(BiConsumer { strings, initImage ->
        ViewPhotoActivity.start(activity, initImage, strings.toTypedArray())
    })

    init {
        initVoiceRecorder(this.activity)
    }


    /**
     * ObservableField.set does not notify when it is given the same instance, so notifyChange is
     * called explicitly after the list changes.
     */
    fun addImagePath(path: String) {
        imagePaths.add(path)
        imagesLive.set(imagePaths)
        imagesLive.notifyChange()
    }

    private fun initVoiceRecorder(activity: Activity) {
        voiceRecorder = SpeechRecognitionHelper(activity)
        voiceRecorder.setResultCallback(object : SpeechRecognitionHelper.ResultCallback {
            // Each non-null result is added to the end of the current remark with no separator,
            // for example "A" then "B" gives "AB".
            override fun onResult2(result: String?) {
                if (result != null) {
                    remark.set(if (remark.get() != null) {
                        remark.get() + result
                    } else {
                        result
                    })
                }
            }
        })
    }


    /**
     * Returns null when listSummaries returns null or an empty list, so the caller can skip the
     * picker; each item carries only an id and a name.
     */
    fun buildPersonPicker(): PickerData? {
        val pickerData = PickerData()
        pickerData.setTitle(activity.getString(R.string.tip_choose_person_liable))
        val persons = daoSingleton.listSummaries()
        if (persons == null || persons.isEmpty()) {
            return null
        }
        pickerData.setItems(toPickerItems(persons))
        return pickerData
    }

    /**
     * Reads remark and imagePaths when the work runs, not when it is built. It needs a loaded
     * record with non-null buildingName and problemName. The record is saved to the database before it
     * is emitted, so anything downstream only ever sees data that is already stored locally.
     */
    private fun createSaveObservable(): Single<ProblemRecord> {
        // The body runs only on subscription, so every subscription compresses and saves again.
        // RxJava routes an exception thrown here, such as one from a !! on a null field, to the
        // error callback.
        return Single.create(SingleOnSubscribe<ProblemRecord> { subscriber ->
            val markContent = remark.get()
            // Comma-joined image names, produced as a side effect that also writes files and
            // database rows.
            val imagePathsStr = compressAndHashImages()
            val timestamp = DateUtils.getCurrentTimestamp()
            val record = ProblemRecord(
                    this.record!!.id,
                    imagePathsStr,
                    timestamp,
                    this.record!!.buildingName!!,
                    this.record!!.problemName!!,
                    markContent,
                    false)
            /**
             * 保存到数据库
             */
            daoSingleton.saveMedia(record)
            subscriber.onSuccess(record)
        })
    }

    /**
     * editable is set before the lookup, so it changes even when no item is found.
     */
    fun loadRecord(id: Long, isEditable: Boolean): String {
        editable.set(isEditable)
        record = daoSingleton.getNoteById(id)
        if (record != null) {
            inspector.set(record!!.creator)
            title.set(record!!.userName)
            inspector.set(record!!.creator)
            title.set(record!!.userName)
            code.set(record!!.creatorOrg)

            // Audio counts as present only when the database has a file entry named by
            // record.remark with a non-empty filePath.
            val attachment = daoSingleton.queryByName(record!!.remark)
            if (attachment != null && !TextUtils.isEmpty(attachment.filePath)) {
                audioFlag.set(true)
            } else {
                audioFlag.set(false)
            }

            address.set(record!!.problemName)
            if (!TextUtils.isEmpty(record!!.imagePath)) {
                hasContact.set(true)
                contact.set(record!!.imagePath)
            } else {
                hasContact.set(false)
            }
            // A null imageUrl throws here; names that have no database entry are left out of the
            // list.
            imagePathsLive.set(loadImagesById(record!!.imageUrl!!))

            val startTime = record!!.startTime
            // status becomes 3 only when startTime has passed; otherwise it keeps its previous
            // value, which is null on a first load.
            if (startTime < DateUtils.getCurrentTimestamp()) {
                status.set(3)
            }

            date.set(DateUtils.formatDate(startTime))
            content.set(record!!.title)
            level.set(record!!.status)
            deadline.set(DateUtils.formatDate(startTime))


            checkName.set(record!!.attachment)
            type.set(record!!.uuid)
            // Only types 1 and 5 get save, submit and remove behaviour. Any other type closes the
            // activity, but the method still returns the project's name.
            when (record!!.type) {
                1,
                5 -> {
                    bindRecordState()
                    // ArrayList.remove by value drops only the first path equal to the tapped one.
                    removeImageCallback = GuardedAction<String>(Consumer<String> { path ->
                        imagePaths.remove(path)
                    })
                }
                else -> this.activity.finish()
            }
            // Returns the project's name (creator), or "" when it is absent. It also returns "" when no record
            // exists for the id.
            return record!!.creator ?: ""
        }
        return ""
    }

    /**
     * Restores any earlier local save for this item, then sets the save, submit and image
     * callbacks and the assignee state.
     */
    private fun bindRecordState() {
        toolbarTitle.set(activity.getString(R.string.corrective_measures))

        // 初始化存储数据
        val corrective = daoSingleton.getMediaById(record!!.id)
        // A ProblemRecord saved earlier under the same id restores remark and photos, so editing
        // resumes from the last local save; its imageMd5s names are resolved back to file paths.
        if (corrective != null) {
            remark.set(corrective.remark)
            imagePaths = loadImagesById(corrective.imageMd5s)
            imagesLive.set(imagePaths)
        }

        // The argument is not used; imagePaths is published again and notifyChange forces
        // observers to update.
        imagesCallback = Consumer<ArrayList<String>> { images ->
            imagesLive.set(imagePaths)
            imagesLive.notifyChange()
        }
        saveAction = object : Action {
            override fun run() {
                saveRecord()
            }
        }

        submitAction = object : Action {
            override fun run() {
                submitRecord()
            }
        }

        val record = record
        if (record != null) {
            // expireTime is compared with the current user's numeric id.
            val ownerId = record.expireTime
            val user = UserSession.getInstance().getUser(activity)
            if (ownerId == user.id.toLong()) {
                assignedEvent.setValue(true)
            }
            assignee.set(record.ownerOrg)
        }
    }

    /**
     * Requires at least one photo and a non-empty remark. On success it posts ExitEvent and closes
     * the screen; on failure it only dismisses the dialog and shows a message, leaving the screen
     * open for another try.
     */
    private fun saveRecord() {
        if (imagePaths.size == 0) {
            UiUtils.showToast(activity, "请添加现场照片")
            return
        }
        if (TextUtils.isEmpty(remark.get())) {
            UiUtils.showToast(activity, R.string.verify_mark_empty)
            return
        }

        UiUtils.showProgressDialog(activity, "正在保存数据...")
        // 保存到数据库
        createSaveObservable()
                .compose(RxSchedulers.singleIoToMain())
                .subscribe({ o ->
                    UiUtils.dismissProgressDialog()
                    UiUtils.showToast(activity, "保存成功")
                    EventBusHolder.getDefaultBus().post(AppEvents.ExitEvent())
                    activity.finish()
                }, { error ->
                    UiUtils.dismissProgressDialog()
                    UiUtils.showToast(activity, "保存失败")
                })
    }


    /**
     * Runs the same checks and local save as saveRecord, then uploads in two stages: the image
     * files first, then the record. Either failure still closes the screen, because the data is
     * already stored locally.
     */
    private fun submitRecord() {
        if (imagePaths.size == 0) {
            UiUtils.showToast(activity, "请添加现场照片")
            return
        }
        if (TextUtils.isEmpty(remark.get())) {
            UiUtils.showToast(activity, R.string.verify_mark_empty)
            return
        }

        UiUtils.showProgressDialog(activity, "正在保存数据...")
        // 保存到数据库
        createSaveObservable()
                .compose(RxSchedulers.singleIoToMain())
                .subscribe({ problem ->
                    EventBusHolder.getDefaultBus().post(AppEvents.ExitEvent())
                    // 解析图片
                    val imagePathsStr = problem.imageMd5s
                    val compressImages = ArrayList<String>()
                    val images = ArrayList<File>()
                    // Fills the two empty lists from the comma-joined names: compressImages goes
                    // to uploadCorrect and the File list to uploadFiles.
                    safeUploadBean.resolveFilePaths(imagePathsStr, compressImages, images)
                    // 数据提交到服务器
                    val complete = Consumer<Boolean> { allSucceed ->
                        UiUtils.dismissProgressDialog()
                        if (allSucceed) {
                            UiUtils.showToast(activity, "上传成功")
                            activity.finish()
                        } else {
                            UiUtils.showToast(activity, "上传失败。数据已保存在本地，可在我的数据中重新上传")
                            activity.finish()
                        }
                    }
                    // 传图
                    val uploadCallback = Consumer<Boolean> { allSucceed ->
                        if (allSucceed) {
                            // Reached only when every file has uploaded; complete then dismisses
                            // the dialog and closes the screen.
                            safeUploadBean.uploadCorrect(compressImages, problem, complete)
                        } else {
                            UiUtils.showToast(activity, "上传失败。数据已保存在本地，可在我的数据中重新上传")
                            activity.finish()
                        }
                    }
                    safeUploadBean.uploadFiles(activity, images, uploadCallback)
                }, { error ->
                    UiUtils.dismissProgressDialog()
                    UiUtils.showToast(activity, "保存失败")
                })
    }


    /**
     * Handles three cases. A path inside workDir/inspectImage is reused by its file name. A path
     * starting with "http" is skipped. Any other path is watermarked and hashed, the path returned
     * by renameFile is stored under the MD5 with kind 1, and the watermarked file is then deleted
     * if it still exists. For example, ["<dir>/inspectImage/abc", "/sdcard/x.jpg"] gives "abc,<md5
     * of watermarked x>".
     */
    private fun compressAndHashImages(): String {
        val imageStr = StringBuilder()
        val imagePath = StringBuilder()
        imagePath.append(StoragePaths.workDir).append(File.separator).append("inspectImage")
        // mkdirs ignores its result, so an existing directory is fine.
        File(imagePath.toString()).mkdirs()
        imagePaths.forEach {
            // The check is a plain string prefix match on the directory path.
            if (it.startsWith(imagePath.toString())) {
                val imagePath = it.substring(it.lastIndexOf(File.separator) + 1)
                imageStr.append(imagePath).append(",")
            } else if (!it.startsWith("http")) {
                //压缩水印
                val compressFile = FileUtils.saveWatermarkedImage(activity, it, storagePath)
                val md5 = FileUtils.calculateMd5(compressFile)
                val cImgPath = FileUtils.renameFile(compressFile.path, md5)
                if (compressFile.exists()) {
                    compressFile.delete()
                }
                imageStr.append(md5).append(",")
                daoSingleton.insertRecord(md5, cImgPath, 1)
            }
        }
        // Removes the trailing comma; a list with no usable paths gives an empty result.
        if (imageStr.isNotEmpty()) {
            imageStr.deleteCharAt(imageStr.length - 1)
        }
        return imageStr.toString()
    }

    /**
     * Splits on commas, drops trailing empty entries and keeps only the names the database knows.
     * For example, "a,b," gives a's and b's paths, or just a's if b has no entry.
     */
    private fun loadImagesById(imagePathsStr: String): ArrayList<String> {
        val images = imagePathsStr.split(",".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }
        val path = ArrayList<String>()
        for (image in images) {
            val img = daoSingleton.queryByName(image) ?: continue
            path.add(img.filePath)
        }
        return path
    }

    /**
     * requestCode is not used. An empty path is ignored. Before bindRecordState, imagesCallback is
     * null, so the photo is added but not published.
     */
    fun onPickResult(requestCode: Int, resultCode: Int, data: Intent) {
        val path = imagePicker.getResultPath(resultCode, data)
        if (!TextUtils.isEmpty(path)) {
            imagePaths.add(path)
            imagesCallback?.accept(imagePaths)
        }
    }

    /**
     * Copies only id and name into each item, in input order.
     */
    private fun toPickerItems(items: List<IdNameDescriptionTable>): Array<PickerItem> {
        var pickerItems = emptyList<PickerItem>()
        for (d in items) {
            val item = PickerItem()
            item.itemId = d.id
            item.name = d.name
            pickerItems += item
        }
        return pickerItems.toTypedArray()
    }


    /**
     * Cancels a pending transfer and clears the picker's output file.
     */
    fun onDestroyView() {
        disposables
                .clear()
        imagePicker
                .clearOutputFile()
    }

    /**
     * Needs a loaded record. doFinally dismisses the dialog on success and on error. On success
     * the new user id and name are written into the item and saved locally before the screen
     * closes.
     */
    fun transferTask(userId: Long, name: String) {
        UiUtils.showWaitingDialog(activity)
        val request = AssignTaskRequest(record!!.id, userId)
        val disposable = apiService.assignTask(request).compose(RxSchedulers.singleIoToMain())
                .doFinally { UiUtils.dismissProgressDialog() }
                .subscribe({ response ->
                    if (response.isSucceed) {
                        record?.expireTime = userId
                        record?.attachment = name
                        daoSingleton.saveNote(record)
                        activity.finish()
                    } else {
                        Toast.makeText(activity, "转移任务失败", Toast.LENGTH_SHORT).show()
                    }
                }, { error ->
                    Toast.makeText(activity, "转移任务失败", Toast.LENGTH_SHORT).show()
                })
        disposables.add(disposable)
    }

    /**
     * Null unless loadRecord found a type 1 or 5 item.
     */
    val imageClickAction: GuardedAction<String>? get() = removeImageCallback

    /**
     * Resolves submitAction each time it runs, so it picks up the action bound after construction.
     */
    val submitTrigger = GuardedAction<Any>(object : Action {
        override fun run() {
            submitAction?.run()
        }
    })

    val saveTrigger = GuardedAction<Any>(object : Action {
        override fun run() {
            saveAction?.run()
        }
    })

    /**
     * RxPermissions gives true only when both permissions are granted; the photo then comes back
     * through onPickResult.
     */
    val cameraAction = GuardedAction<Any>(object : Action {
        override fun run() {
            RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            imagePicker.startCamera()
                        } else {
                            UiUtils.showToast(activity, R.string.tip_need_camera_permission)
                        }
                    }
        }
    })

    /**
     * Recognised text comes back through the callback set in initVoiceRecorder and is added to
     * remark.
     */
    val voiceAction = GuardedAction<Any>(object : Action {
        override fun run() {
            RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO)
                    .subscribe { granted ->
                        if (granted) {
                            voiceRecorder.startListening()
                        } else {
                            UiUtils.showToast(activity, R.string.tip_need_record_permission)
                        }
                    }
        }
    })
}
