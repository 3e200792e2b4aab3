/*
 * Holds the parsed reply of a voice-matching call: matched problems, project personnel and
 * subcontracting units, each an id with an optional name, plus a problem position string.
 */
package com.jallero.qs.data.remote.gson.ai

import com.google.gson.annotations.SerializedName

data class VoiceMatchResponse(
    @SerializedName("problem")
    val problem: List<Problem>,

    @SerializedName("problemPosition")
    val problemPosition: String,

    @SerializedName("projectPersonnel")
    val projectPersonnel: List<ProjectPersonnel>,

    @SerializedName("subcontractingUnit")
    val subcontractingUnit: List<SubcontractingUnit>
) {

    /**
     * Problem, SubcontractingUnit and ProjectPersonnel share one shape: a non-null Long id and a
     * name that may be null in the JSON.
     */
    data class Problem(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String?
    )

    data class SubcontractingUnit(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String?
    )

    data class ProjectPersonnel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String?
    )
}
