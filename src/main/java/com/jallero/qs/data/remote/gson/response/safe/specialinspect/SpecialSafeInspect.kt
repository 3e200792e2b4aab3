/*
 * Gson fills one record from a JSON object keyed by the capitalised names below: ids, names, Long
 * InspectTime and DeadLine values, and a SafeLevel with its name.
 */
package com.jallero.qs.data.remote.gson.response.safe.specialinspect

import com.google.gson.annotations.SerializedName

/**
 * Gson builds the instance without calling this constructor, so a key missing from the JSON leaves
 * a non-nullable String null or a number zero.
 */
data class SpecialSafeInspect(
    @SerializedName("Id")
    var id: Long,
    @SerializedName("UUID")
    var uuid: String?,
    @SerializedName("SpecialInspectId")
    var specialInspectId: Long,
    @SerializedName("ProblemId")
    var problemId: Long,
    @SerializedName("ProblemName")
    var problemName: String,
    @SerializedName("BuildingId")
    var buildingId: Long,
    @SerializedName("BuildingName")
    var buildingName: String,
    @SerializedName("InspectUser")
    var inspectUser: String,
    @SerializedName("InspectTime")
    var inspectTime: Long,
    @SerializedName("DeadLine")
    var deadLine: Long,
    @SerializedName("SafeLevel")
    var safeLevel: Int,
    @SerializedName("SafeLevelName")
    var safeLevelName: String,
    @SerializedName("Url")
    var url: String
)
