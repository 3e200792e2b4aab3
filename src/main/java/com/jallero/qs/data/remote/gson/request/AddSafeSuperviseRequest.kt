/*
 * Gson body carrying project, building and selection ids, a start and end time, an X/Y position
 * and a list of content entries, each holding text with its Md5 strings.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

/**
 * PositionX and PositionY default to -1.0 and are sent as-is when unset; contents has no default
 * and must always be passed.
 */
data class AddSafeSuperviseRequest(
        @SerializedName("ProjectId") var projectId: Int = 0,
        @SerializedName("BuildingId") var buildingId: Long = 0,
        @SerializedName("SelectionId") var selectionId: Long = 0,
        @SerializedName("StartTime") var StartTime: Long = 0L,
        @SerializedName("EndTime") var EndTime: Long = 0L,
        @SerializedName("PositionX") var PositionX: Double = -1.0,
        @SerializedName("PositionY") var PositionY: Double = -1.0,
        @SerializedName("Contents") var contents: MutableList<Content>
) {

    // Serialized but kept out of equals, hashCode, toString and copy
    @SerializedName("CustomLocation")
    var customLocation: String? = null

    /**
     * Id defaults to 0 when not given; Text and the Md5 list are required.
     */
    data class Content(
            @SerializedName("Id") var Id: Long = 0L,
            @SerializedName("Text") var Text: String,
            @SerializedName("Md5") var Md5: MutableList<String>
    )

}
