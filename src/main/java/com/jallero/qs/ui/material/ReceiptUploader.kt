/*
 * Sends a locally saved material record to the server in two stages. First, upload gathers the
 * local files named by the record's comma-separated md5 fields and posts them as multipart parts.
 * If there are no files, it skips the request with a synthetic success. Only when that succeeds
 * does uploadToServer send the record, grouped into numbered image categories and tagged with a
 * signature. The signature is kept in the local table, so a repeated attempt sends the same value.
 * Progress and results are reported through the optional UploadView listener. loadTables and
 * deleteTable read and remove the same stored records.
 */
package com.jallero.qs.ui.material

import android.annotation.SuppressLint
import android.app.Activity
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalMaterialTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.AddMaterialAcceptRequest
import com.jallero.qs.data.remote.gson.request.Img
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.UUID

class ReceiptUploader(
    private val context: Activity,
    val apiService: ApiService,
    val daoSingleton: DbManager) {

    /**
     * Optional. When it is null, the upload still runs but reports nothing.
     */
    var listener: UploadView? = null

    interface UploadView{
        /**
         * The defaults supply the loading and success texts, so callers usually pass no argument.
         */
        fun showLoadingDialog(txt: String = "正在上传...")
        fun showUploadSuccess(txt:String = "上传成功")
        fun showError(txt: String)
    }

    fun loadTables(): List<LocalMaterialTable> {
        val table = daoSingleton.getUserDataBase().materialRecordDao.findAll()
        return table
    }

    fun deleteTable(id: Long) {
        daoSingleton.getUserDataBase().materialRecordDao.deleteById(id)
    }

    // Uploads the attached files first, then the record itself
    @SuppressLint("CheckResult")
    fun upload(table: LocalMaterialTable) {
        listener?.showLoadingDialog()
        // Gathers files from all six fields in a fixed order, then emits a single list.
        Observable.create<List<File>> {
            val files = ArrayList<File>()
            collectFiles(files, table.headImages)
            collectFiles(files, table.bodyImages)
            collectFiles(files, table.tailImages)
            collectFiles(files, table.middleImages)
            table.subject?.let {
                collectFiles(files, it)
            }
            table.remark?.let {
                collectFiles(files, it)
            }
            it.onNext(files)
        }
            .map(FilePartMapper)
            .flatMapSingle { if (it.isEmpty()) Single.just(Response<Any>().apply { isSucceed = true }) else apiService.uploadMaterialFiles(it,true) }
            .compose(RxSchedulers.observableIoToMain())
            .subscribe({
                if (it.isSucceed){
                    // Runs only after the files are accepted, so the record never reaches the
                    // server before its attachments.
                    uploadToServer(table)
                } else {
                    listener?.showError("文件上传失败")
                }
            }, {
                listener?.showError("文件上传失败")
            })
    }

    @SuppressLint("CheckResult")
    private fun uploadToServer(table: LocalMaterialTable) {
        val images = arrayListOf<Img>()
        // Types 1 to 4 are always sent. An empty field here splits into a list holding one empty
        // string, whereas the optional subject and remark fields below become empty lists.
        val resImg = Img(1, table.headImages.split(","))
        val enterImg = Img(2, table.tailImages.split(","))
        val buildImg = Img(3, table.bodyImages.split(","))
        val reinforcedImg = Img(4, table.middleImages.split(","))
        images.add(resImg)
        images.add(enterImg)
        images.add(buildImg)
        images.add(reinforcedImg)
        // Types 5 and 6 are added only when subject or remark is non-null.
        table.subject?.let {
            val subjectImg = if (it.isEmpty()) arrayListOf() else it.split(",")
            images.add(Img(5, subjectImg))
        }
        table.remark?.let {
            val subjectImg = if (it.isEmpty()) arrayListOf() else it.split(",")
            images.add(Img(6, subjectImg))
        }
        // Each entry must parse as a Long. An empty or non-numeric entry throws
        // NumberFormatException, before any request is made.
        val materialTypes = table.materialTypeIds.split(",").map { it.toLong() }
        val staffId = daoSingleton.getUserId()
        // A stored signature is reused, so a retry sends the same value. A new UUID is stored
        // before the request is sent.
        val sign = table.signature  ?: UUID.randomUUID().toString()
        if (table.signature == null) {
            table.signature = sign
            // The row is written back with its new signature before the request goes out, so a
            // failed call still leaves the signature stored.
            daoSingleton.getUserDataBase().materialRecordDao.insert(table)
        }
        val resp = apiService.addMaterialAccept(AddMaterialAcceptRequest(table.content, images, materialTypes, sign, staffId))
        resp.compose(RxSchedulers.observableIoToMain()).subscribe({
            if (it.isSucceed) {
                table.uploaded = true
                table.signature = sign
                // deleted is set to true only when the remark is non-empty. A null or empty remark
                // gives false.
                table.deleted = table.remark?.let {  remark ->
                    remark.isNotEmpty()
                }  ?: false
                // The record is written back with uploaded set, and showUploadSuccess is then
                // called.
                daoSingleton.getUserDataBase().materialRecordDao.insert(table)
                listener?.showUploadSuccess()
            } else {
                // On a server-side failure, the server's message is shown. Transport errors get
                // the fixed text below.
                listener?.showError(it.getMessage())
            }
        }, { listener?.showError("上传数据失败") })
    }

    // Resolves comma separated md5s to local files, stopping at the first empty entry
    fun collectFiles(files: ArrayList<File>, md5s: String) {
        // For example, "a,,b" collects only a, because the empty second entry ends the loop. An
        // empty string collects nothing. An md5 with no attachment record is skipped silently.
        for (md5 in md5s.split(",")) {
            if (md5.isEmpty()) return
            val attach = daoSingleton.queryByName(md5)
            if (attach != null) files.add(File(attach.filePath))
        }
    }
}
