/*
 * Gson request body that carries a table's total score together with per-field string values and
 * per-item scores, all written under PascalCase JSON keys. Nested types model the organization and
 * the two result lists.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class UploadCheckTableRequest(
    @SerializedName("UUID")
    val uuid: String,
    @SerializedName("TableId")
    val tableId: Long,
    @SerializedName("TaskId")
    val taskId: Long,
    @SerializedName("Organization")
    val organization: Organization,
    @SerializedName("TotalScore")
    val totalScore: Float,
    @SerializedName("CheckFieldResults")
    val checkFieldResults: List<CheckFieldResult>,
    @SerializedName("CheckItemResults")
    val checkItemResults: List<CheckItemResult>
) {
    /**
     * Unlike the other nested types, its properties are var, so they can be reassigned after
     * construction.
     */
    data class Organization(
        @SerializedName("OrgId")
        var orgId: Long,
        @SerializedName("Type")
        var type: Int
    )

    data class CheckFieldResult(
        @SerializedName("CheckFieldId")
        val checkFieldId: Long,
        @SerializedName("Value")
        val value: String
    )

    /**
     * The Kotlin property is named value, but Gson writes it under the JSON key Score.
     */
    data class CheckItemResult(
        @SerializedName("CheckItemId")
        val checkItemId: Long,
        @SerializedName("Score")
        val value: Float
    )
}
