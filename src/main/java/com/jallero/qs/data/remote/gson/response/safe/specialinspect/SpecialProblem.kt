/*
 * Gson reads one entry of the Problem array; Id, Type and ParentId are parsed as 32-bit ints.
 */
package com.jallero.qs.data.remote.gson.response.safe.specialinspect

import com.google.gson.annotations.SerializedName

data class SpecialProblem(
    @SerializedName("Id")
    var id: Int,
    @SerializedName("Name")
    var name: String,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("ParentId")
    var parentId: Int
)
