/*
 * Holds one person's row of a summary parsed by Gson from JSON, pairing a user and project name
 * with hazard and overdue counts and a rectification percentage.
 */
package com.jallero.qs.data.remote.gson.response.summary

import com.google.gson.annotations.SerializedName

data class PeopleSafe(
        @SerializedName("UserId")
        var userId: Int,//用户id
        @SerializedName("UserName")
        var userName: String,//用户姓名
        @SerializedName("ProjectName")
        var projectName: String,//项目名称
        @SerializedName("TotalCount")
        var totalCount: Int,//隐患数量
        @SerializedName("TimeOut")
        var timeOut: Int,//超期数量
        @SerializedName("Corrected")
        var corrected: Double//整治百分比
)
