/*
 * Wraps UploadFileUtils.toMultipartParts as an RxJava Function, so a stream of file lists maps
 * straight to multipart parts.
 */
package com.jallero.qs.ui.material

import com.jallero.qs.data.remote.UploadFileUtils
import io.reactivex.functions.Function
import okhttp3.MultipartBody
import java.io.File

object FilePartMapper : Function<List<File>, List<MultipartBody.Part>> {
    override fun apply(it: List<File>): List<MultipartBody.Part> {
        return UploadFileUtils.toMultipartParts(it)
    }
}
