/*
 * Immutable task summary row; being a data class, it compares by value.
 */
package com.jallero.qs.data.db.entity

data class InspectScoreTaskTable(
    val id: Long,
    val name: String,
    val creator: String,
    val creatorOrg: String,
    val createTime: Long,
    val creatorId: Long
) {
    companion object
}
