/*
 * Gson reads one Id and Name pair from the ProblemType array.
 */
package com.jallero.qs.data.remote.gson.response.safe.specialinspect

import com.google.gson.annotations.SerializedName

data class SpecialProblemType(
    @SerializedName("Id")
    var id: Int,
    @SerializedName("Name")
    var name: String
)
