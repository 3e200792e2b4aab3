/*
 * Gson reads the Problem and ProblemType arrays of a download response into these two nullable
 * lists.
 */
package com.jallero.qs.data.remote.gson.response.safe.specialinspect

import com.google.gson.annotations.SerializedName

data class SpecialDownloadData(
    @SerializedName("Problem")
    var problem: List<SpecialProblem>?,
    @SerializedName("ProblemType")
    var problemType: List<SpecialProblemType>?
)
