/*
 * Holds one scored check table for a task and organisation: a total score, text values keyed by
 * field id and float scores keyed by item id.
 */
package com.jallero.qs.data.db.entity

data class InspectScoreTableResultTable(
    val tableId: Long,
    val taskId: Long,
    val organizationId: Long,
    val totalScore: Float,
    val checkFieldResults: List<CheckFieldResult>,
    val checkItemResults: List<CheckItemResult>
) {
    companion object {

    }

    data class CheckFieldResult(
        val checkFieldId: Long,
        val value: String
    )

    data class CheckItemResult(val checkItemId: Long, val value: Float)
}

/**
 * A second name for the same class, not a separate type.
 */
typealias InspectScoreTableResult = InspectScoreTableResultTable
