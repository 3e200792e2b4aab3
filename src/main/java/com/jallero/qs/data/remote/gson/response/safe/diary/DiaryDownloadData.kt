/*
 * Bundles one diary download response: Gson fills each list from its capitalized JSON key, and a
 * missing key leaves that non-null-typed list null.
 */
package com.jallero.qs.data.remote.gson.response.safe.diary

import com.google.gson.annotations.SerializedName
import com.jallero.qs.data.remote.gson.entity.ImageEntity

data class DiaryDownloadData(

        @SerializedName("Building")
        var building: List<DiaryBuilding>,

        @SerializedName("Image")
        var image: List<ImageEntity>,

        @SerializedName("Selection")
        var selection: List<DiarySelection>,

        @SerializedName("Team")
        var team: List<DiaryTeam>,

        @SerializedName("Content")
        var content: List<DiaryContent>
)
