package com.jallero.qs.data.remote.gson.ai

import com.google.gson.annotations.SerializedName

/**
 * 项目人员
 * @property id Int
 * @property name String
 */
data class ProjectPersonnel(
        //ID
        @SerializedName("id")
        val id: Int,
        //名字
        @SerializedName("name")
        val name: String
)
