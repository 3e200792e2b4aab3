/*
 * Gson model grouping a problem position, project personnel and this package's Int-id
 * subcontracting unit, not the nested Float-id one in SafeRecognize.
 */
package com.jallero.qs.data.remote.gson.ai

import com.google.gson.annotations.SerializedName

data class VoiceMatch(
    @SerializedName("problemPosition")
    val problemPosition: ProblemPosition,
    @SerializedName("projectPersonnel")
    val projectPersonnel: ProjectPersonnel,
    @SerializedName("subcontractingUnit")
    val subcontractingUnit: SubcontractingUnit
)
