/*
 * Gson maps a JSON object with "Selection" and "SelectionLevel" arrays into two flat lists, each
 * element keyed by an integer Id.
 */
package com.jallero.qs.data.remote.gson.response.basic

import com.google.gson.annotations.SerializedName

data class BasicSelection(
    @SerializedName("Selection")
    var selection: List<Selection>,
    @SerializedName("SelectionLevel")
    var selectionLevel: List<SelectionLevel>
) {
    data class SelectionLevel(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String
    )

    /**
     * A missing key leaves its Int at zero and Name at null, despite the non-null type.
     */
    data class Selection(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Level")
        var level: Int,
        @SerializedName("ParentId")
        var parentId: Int
    )
}
