/*
 * Stores a special inspection task's summary, with createTime in epoch milliseconds.
 */
package com.jallero.qs.data.db.entity

data class SpecialInspectTaskTable(
    val id: Long,
    val title: String,
    val createTime: Long,
    val createUser: String,
    val orgName: String,
    val canToEnded: Boolean
) {

    companion object
}
