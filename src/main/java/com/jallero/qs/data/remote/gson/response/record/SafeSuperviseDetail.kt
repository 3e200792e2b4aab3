/*
 * Holds one record detail that Gson parses from JSON, with each annotation naming the JSON key for
 * its property.
 */
package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson uses it, and any
 * key missing from the JSON keeps its empty string, zero or empty Item.
 */
data class SafeSuperviseDetail(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("ProjectName")
    var projectName: String = "",
    @SerializedName("BuildingName")
    var buildingName: String = "",
    @SerializedName("SelectionName")
    var selectionName: String = "",
    @SerializedName("StartTime")
    var startTime: String = "",
    @SerializedName("EndTime")
    var endTime: String = "",
    @SerializedName("Creator")
    var creator: String = "",
    @SerializedName("Item1")
    var item1: Item = Item(),
    @SerializedName("Item2")
    var item2: Item = Item(),
    @SerializedName("Item3")
    var item3: Item = Item(),
    @SerializedName("Item4")
    var item4: Item = Item()
) {
    /**
     * Each of the four slots pairs a text with a list of image strings.
     */
    data class Item(
        @SerializedName("Text")
        var text: String = "",
        @SerializedName("Images")
        var images: List<String> = emptyList()
    )
}
