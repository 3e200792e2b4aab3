/*
 * Building entry that Gson fills from capitalized JSON keys; unlike Id and ParentId, ImageId
 * arrives as a String.
 */
package com.jallero.qs.data.remote.gson.response.safe.diary

import com.google.gson.annotations.SerializedName

data class DiaryBuilding(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("ParentId")
        var parentId: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("ImageId")
        var imageId: String
)
