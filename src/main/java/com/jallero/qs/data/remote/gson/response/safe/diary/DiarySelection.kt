/*
 * Selection entry that Gson reads; besides Id and Name, it carries a ParentId and a numeric Level.
 */
package com.jallero.qs.data.remote.gson.response.safe.diary

import com.google.gson.annotations.SerializedName

data class DiarySelection(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("ParentId")
        var parentId: Int,
        @SerializedName("Level")
        var level: Int,
        @SerializedName("Name")
        var name: String
)
