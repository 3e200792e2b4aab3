/*
 * Holds one supervision record that Gson fills from the JSON keys named in the SerializedName
 * annotations.
 */
package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON keep the defaults: a zero id and empty strings.
 */
data class SafeSupervise(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("StartTime")
    var startTime: String = "",
    @SerializedName("EndTime")
    var endTime: String = "",
    @SerializedName("SelectionName")
    var selectionName: String = "",
    @SerializedName("Creator")
    var creator: String = ""
)
