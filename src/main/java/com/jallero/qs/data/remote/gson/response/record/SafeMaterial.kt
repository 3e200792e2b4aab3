package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

/**
 * 材料进场
 */

data class SafeMaterial(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Type")
    var type: String = "",
    @SerializedName("CreateTime")
    var createTime: String = "",
    @SerializedName("Creator")
    var creator: String = "",
    @SerializedName("SerialsNumber")
    var serialsNumber: String = ""
)
