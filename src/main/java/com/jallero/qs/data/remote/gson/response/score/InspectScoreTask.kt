/*
 * Gson reads a JSON object with capitalized keys into this immutable record of one scoring task's
 * id, name, creator and creation time.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class InspectScoreTask(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Creator") val creator: String,
    @SerializedName("CreatorOrg") val creatorOrg: String,
    @SerializedName("CreateTime") val createTime: Long,
    @SerializedName("CreatorId") val creatorId: Long,
)
