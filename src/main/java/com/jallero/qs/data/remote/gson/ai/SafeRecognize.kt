/*
 * Gson model of a recognition response: details of the uploaded file, a list of candidate problems
 * each with a probability, and a payload naming a problem position, project personnel and a
 * subcontracting unit.
 */
package com.jallero.qs.data.remote.gson.ai

import com.google.gson.annotations.SerializedName

/**
 * Because payload has no default, the class has no no-arg constructor, so Gson builds it without
 * running the constructor, and keys absent from the JSON do not get the defaults written here.
 */
data class SafeRecognize(
    @SerializedName("fileName")
    var fileName: String = "",
    @SerializedName("fileDownloadUri")
    var fileDownloadUri: String = "",
    @SerializedName("fileType")
    var fileType: String = "",
    @SerializedName("size")
    var size: Long = 0,
    @SerializedName("result")
    var result: List<Result>? = emptyList(),
    @SerializedName("payload")
    var payload: Payload?
) {
    data class Payload(
        @SerializedName("problemPosition")
        var problemPosition: ProblemPosition?,
        @SerializedName("projectPersonnel")
        var projectPersonnel: ProjectPersonnel?,
        @SerializedName("subcontractingUnit")
        var subcontractingUnit: SubcontractingUnit?
    ) {
        data class ProblemPosition(
            @SerializedName("building")
            var building: Any = "",
            @SerializedName("level")
            var level: Any = ""
        )

        data class ProjectPersonnel(
            @SerializedName("id")
            var id: Float = 0f,
            @SerializedName("name")
            var name: String = ""
        )

        data class SubcontractingUnit(
            @SerializedName("id")
            var id: Float = 0f,
            @SerializedName("name")
            var name: String = ""
        )
    }

    data class Result(
        @SerializedName("probability")
        var probability: Double = 0.0,
        @SerializedName("problem_id")
        var problemId: String = "",
        @SerializedName("problem_name")
        var problemName: String = ""
    )
}
