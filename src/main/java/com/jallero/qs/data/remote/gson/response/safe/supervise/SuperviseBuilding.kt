/*
 * Holds one building entry that Gson maps from the JSON keys Id, ParentId, Name and ImageId; both
 * Long fields default to 0L.
 */
package com.jallero.qs.data.remote.gson.response.safe.supervise

import com.google.gson.annotations.SerializedName

data class SuperviseBuilding(
    /**
     * id
     */
    @SerializedName("Id")
    var id: Long = 0L,
    /**
     * 父id
     */
    @SerializedName("ParentId")
    var parentId: Long = 0L,
    /**
     * 名称
     */
    @SerializedName("Name")
    var name: String,
    /**
     * 图片id
     */
    @SerializedName("ImageId")
    var imageId: String
)
