package com.jallero.qs.data.remote.gson.response.safe.supervise

import com.google.gson.annotations.SerializedName

/**
 * 选择
 * */
data class SuperviseSelection(
    /**
     * id
     */
    @SerializedName("Id")
    var id: Long = 0L,
    /**
     * 父id
     */
    @SerializedName("ParentId")
    var parentId: Long = 0L,
    /**
     * 等级
     */
    @SerializedName("Level")
    var level: Int = 0,
    /**
     * 名称
     */
    @SerializedName("Name")
    var name: String
)
