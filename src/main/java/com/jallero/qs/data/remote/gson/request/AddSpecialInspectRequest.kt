/*
 * Gson body naming an inspection by title, project id and time, with the ids of the problems it
 * covers.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class AddSpecialInspectRequest(
    @SerializedName("Title") var title: String,
    @SerializedName("ProjectId") var projectId: Int,
    @SerializedName("Time") var time: Long,
    @SerializedName("ProblemId") var problemId: MutableList<Long>
)
