/*
 * Gson body that carries an optional voice text together with lists of project personnel and
 * subcontracting units, each entry being an id with an optional name.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class VoiceMatchRequest(
    @SerializedName("projectPersonnels")
    val projectPersonnels: List<ProjectPersonnel>,
    @SerializedName("subcontractingUnits")
    val subcontractingUnits: List<SubcontractingUnit>,
    @SerializedName("voiceText")
    val voiceText: String?
) {

    /**
     * The name defaults to null, so an entry can be built from its id alone.
     */
    data class SubcontractingUnit(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String? = null
    )

    data class ProjectPersonnel(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String? = null
    )
}
