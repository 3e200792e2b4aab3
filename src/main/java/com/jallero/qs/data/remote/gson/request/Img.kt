/*
 * With no @SerializedName, Gson writes these properties under their own names, Id and Md5.
 */
package com.jallero.qs.data.remote.gson.request

data class Img(
    val Id: Int,
    val Md5: List<String>
)
