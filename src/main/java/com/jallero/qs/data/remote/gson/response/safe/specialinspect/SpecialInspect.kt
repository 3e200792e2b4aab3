/*
 * Gson fills one record from a JSON object by its capitalised keys; only uuid is nullable, and
 * ProblemIds must be a numeric JSON array.
 */
package com.jallero.qs.data.remote.gson.response.safe.specialinspect

import com.google.gson.annotations.SerializedName

data class SpecialInspect(
    @SerializedName("UUID")
    var uuid: String?,
    @SerializedName("Id")
    var id: Long,
    @SerializedName("Title")
    var title: String,
    @SerializedName("Time")
    var time: Long,
    @SerializedName("CreateBy")
    var createBy: Long,
    @SerializedName("ProblemIds")
    var problemIds: List<Long>
)
