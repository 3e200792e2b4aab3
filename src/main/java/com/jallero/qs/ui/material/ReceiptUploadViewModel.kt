/*
 * Publishes a receipt-image upload for one acceptance record as loading, success or error through
 * uploadState. uploadImages ignores calls while a run is loading. copyImages first saves each new
 * image as a watermarked file named by its MD5 and records it in DbManager. getImageFiles then
 * turns names back into files, which are uploaded before a ticket request carrying the uuid and
 * names. Finally the local material record is marked deleted and its remark holds the names.
 */
package com.jallero.qs.ui.material

import android.annotation.SuppressLint
import android.content.Context
import com.jallero.qs.common.StoragePaths
import com.jallero.qs.data.MessageException
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.UploadFileUtils
import com.jallero.qs.data.remote.gson.request.UploadTicketImgsRequest
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber
import java.io.File

class ReceiptUploadViewModel constructor(private val context: Context,
                                         private val apiService: ApiService,
                                         private val daoSingleton: DbManager) {

    /**
     * Typed as Any because success carries the pair of the name list and the ticket response.
     */
    val uploadState: ResultLiveData<Any> = ResultLiveData()

    @SuppressLint("CheckResult")
    fun uploadImages(acceptId: Long, uuid: String,
                     images: ArrayList<String>) {
        // Keeps a second tap from starting a parallel chain while the first one is still running.
        if (uploadState.isLoading())
            return

        uploadState.setLoading()

        // The order is fixed: store the images locally first, then upload the files, then send the
        // ticket. Each step carries the local name list forward in a pair's first element; a
        // refused file upload or ticket ends the chain as an error.
        Single.fromCallable {
            copyImages(images)
        }.flatMap {
            val parts = UploadFileUtils.toMultipartParts(getImageFiles(it))
            // zipWith pairs the name list with the upload response, so the next step still has the
            // names.
            Single.just(it).zipWith(apiService.uploadMaterialFiles(parts, true))
        }.flatMap {
            if (!it.second.isSucceed) throw MessageException(it.second.message)
            Single.just(it.first).zipWith(
                    apiService.uploadTicketImages(UploadTicketImgsRequest(uuid, it.first)))
        }.doOnSuccess {
            if (!it.second.isSucceed) throw MessageException(it.second.message)
            // Throwing here turns the success into onError. If no record matches acceptId, the
            // upload still counts as a success but nothing is saved locally.
            val fileRecord = daoSingleton.getUserDataBase().materialRecordDao.findById(acceptId)

            fileRecord?.deleted = true
            // For example, the names ["a1", "b2"] become the remark "a1,b2".
            fileRecord?.remark = it.first.joinToString(",")

            if (fileRecord != null)
                // The changed record is written back through insert.
                daoSingleton.getUserDataBase().materialRecordDao.insert(fileRecord)
        }.compose(RxSchedulers.observableIoToMain())
                .subscribe({
                    Timber.d("${it.first}")
                    uploadState.setSuccess(it)
                }, {
                    Timber.e(it)
                    uploadState.setError(it)
                })
    }

    private fun copyImages(list: List<String>?): ArrayList<String> {
        // A null list yields an empty name list, so no files are selected for upload.
        if (list == null)
            return ArrayList()

        val imageList: ArrayList<String> = ArrayList()
        val inspectImagePath = StringBuilder().append(StoragePaths.workDir).append(File.separator)
                .append("inspectImage")

        // The folder is workDir/inspectImage, created if it does not exist yet.
        File(inspectImagePath.toString()).mkdirs()

        list.forEach {
            // Paths already inside that folder are reused without a new watermark or a new record.
            if (it.startsWith(inspectImagePath.toString())) {
                // already stored: keep only the file name
                imageList.add(it.substring(it.lastIndexOf(File.separator) + 1))
            } else {
                val watermarkedImage = FileUtils.saveWatermarkedImage(context, it, "")
                val md5 = FileUtils.calculateMd5(watermarkedImage)
                // The file is renamed to its MD5, so identical images get the same name. The
                // watermarked source file is then deleted if it still exists.
                val copiedPath = FileUtils.renameFile(watermarkedImage.path, md5)
                watermarkedImage.apply {
                    if (exists())
                        delete()
                }

                imageList.add(md5)
                // The record maps the MD5 name to copiedPath, which getImageFiles later finds
                // through queryByName.
                daoSingleton.insertRecord(md5, copiedPath, 1)
            }
        }

        return imageList
    }

    /**
     * Names with no file record are skipped, so fewer files than names may be uploaded.
     */
    fun getImageFiles(images: ArrayList<String>): ArrayList<File> {
        val imageFiles: ArrayList<File> = ArrayList()
        images.forEach {
            val fileRecord = daoSingleton.queryByName(it)
            if (fileRecord != null)
                imageFiles.add(File(fileRecord.filePath))
        }

        return imageFiles
    }
}
