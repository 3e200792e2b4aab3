package com.jallero.qs.data.remote.gson.response.task

import com.google.gson.annotations.SerializedName

/**
 * Description: 专检任务
 */

data class SpecialInspectTask(
        @SerializedName("Id")
        val id: Long,
        @SerializedName("Title")
        val title: String,
        @SerializedName("CreateTime")
        val createTime: String,
        @SerializedName("CreateUser")
        val createUser: String,
        @SerializedName("OrgName")
        val orgName: String,
        @SerializedName("CanToEnded")
        val canToEnded: Boolean
)
