/*
 * Problem entry for a task; every property is fixed except checked.
 */
package com.jallero.qs.data.db.entity

class ProblemRecord(
    val id: Long,
    val imageMd5s: String,
    val taskId: Long,
    val buildingName: String,
    val problemName: String,
    val remark: String,
    var checked: Boolean
) {
    companion object
}
