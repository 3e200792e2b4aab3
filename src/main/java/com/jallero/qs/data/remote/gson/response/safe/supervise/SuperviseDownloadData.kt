/*
 * Groups the four lists that Gson fills from the Building, Image, Selection and Content keys of a
 * download response; only image is a read-only List.
 */
package com.jallero.qs.data.remote.gson.response.safe.supervise

import com.google.gson.annotations.SerializedName
import com.jallero.qs.data.remote.gson.entity.ImageEntity

data class SuperviseDownloadData(
    @SerializedName("Building")
    var building: MutableList<SuperviseBuilding>,
    @SerializedName("Image")
    var image: List<ImageEntity>,
    @SerializedName("Selection")
    var selection: MutableList<SuperviseSelection>,
    @SerializedName("Content")
    var content: MutableList<SuperviseContent>
)
