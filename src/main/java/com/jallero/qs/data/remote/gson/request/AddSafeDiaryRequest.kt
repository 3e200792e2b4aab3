/*
 * Gson request body for a project diary: camelCase properties map through @SerializedName to
 * PascalCase JSON keys, carrying a list of Content rows and a list of JiShi items.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class AddSafeDiaryRequest(
    @SerializedName("ProjectId")
    var projectId: Int,
    @SerializedName("Content")
    var content: List<Content>,
    @SerializedName("JiShi")
    var jiShi: List<JiShi>
) {
    /**
     * customLocation defaults to null so callers may omit it, and Gson by default leaves null
     * fields out of the JSON.
     */
    data class Content(
        @SerializedName("SelectionId")
        var selectionId: Int,
        @SerializedName("BuildingId")
        var buildingId: Int,
        @SerializedName("TeamId")
        var teamId: Int,
        @SerializedName("NumberOfWork")
        var numberOfWork: Int,
        @SerializedName("ProgressSituation")
        var progressSituation: String,
        @SerializedName("CustomLocation")
        var customLocation: String? = null
    )

    data class JiShi(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Text")
        var text: String,
        @SerializedName("Md5")
        var md5: List<String>
    )
}
