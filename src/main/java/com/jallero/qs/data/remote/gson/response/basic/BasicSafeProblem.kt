/*
 * Gson maps a JSON object with "Problem" and "ProblemType" arrays into two flat lists, binding
 * each capitalized JSON key to a lower-case property through SerializedName.
 */
package com.jallero.qs.data.remote.gson.response.basic

import com.google.gson.annotations.SerializedName

data class BasicSafeProblem(
    @SerializedName("Problem")
    var problem: List<Problem>,
    @SerializedName("ProblemType")
    var problemType: List<ProblemType>
) {
    /**
     * Gson sets these fields reflectively rather than through the constructor, so a missing key
     * leaves zero or null.
     */
    data class Problem(
        @SerializedName("Id")
        var id: Long,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Type")
        var type: Int,
        @SerializedName("ParentId")
        var parentId: Long,
        @SerializedName("SafeLevel")
        var safeLevel: Int
    )

    data class ProblemType(
        @SerializedName("Id")
        var id: Long,
        @SerializedName("Name")
        var name: String
    )
}
