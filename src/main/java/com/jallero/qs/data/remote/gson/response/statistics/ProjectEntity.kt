/*
 * Holds one project record parsed from JSON by Gson, which uses each SerializedName annotation to
 * match a capitalized key such as "ParendId" to its field.
 */
package com.jallero.qs.data.remote.gson.response.statistics

import com.google.gson.annotations.SerializedName

data class ProjectEntity(
        @SerializedName("Id")
        var id: Long,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Type")
        var type: Int,
        @SerializedName("ParendId")
        var parendId: Long,
        @SerializedName("Image")
        var image: String
)
