package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

/**
 * Describe: 安全巡查问题列表
 */
data class SafeRecord(

    @SerializedName("id")
    val id: Int,

    @SerializedName("problemName")
    val problemName: String,

    @SerializedName("building")
    val building: String,

    @SerializedName("createTime")
    val createTime: String,

    @SerializedName("deadLine")
    val deadLine: String,

    @SerializedName("creator")
    val creator: String,

    @SerializedName("responsibilityPeople")
    val responsibilityPeople: String,

    @SerializedName("stage")
    val stage: String,

    @SerializedName("safeLevel")
    val safeLevel: String,

    @SerializedName("detailUrl")
    val detailUrl: String
)
