/*
 * Request body for adding a safe diary entry, which Gson serializes using the capitalized JSON
 * keys from each SerializedName. A project id carries a list of Content rows and a list of JiShi
 * items.
 */
package com.jallero.qs.gson.request

import com.google.gson.annotations.SerializedName

data class AddSafeDiaryRequest(
    @field:SerializedName("ProjectId")
    var projectId: Int,

    @field:SerializedName("Content")
    var content: List<Content>,

    @field:SerializedName("JiShi")
    var jiShi: List<JiShi>
) {

    data class Content(
        @field:SerializedName("SelectionId")
        var selectionId: Int,

        @field:SerializedName("BuildingId")
        var buildingId: Int,

        @field:SerializedName("TeamId")
        var teamId:Int,

        @field:SerializedName("NumberOfWork")
        var numberOfWork:Int,

        @field:SerializedName("ProgressSituation")
        var progressSituation:String

    )

    data class JiShi(

        @field:SerializedName("Id")
        var id: Int,

        @field:SerializedName("Text")
        var text: String,

        @field:SerializedName("Md5")
        var md5: List<String>

    )

}
