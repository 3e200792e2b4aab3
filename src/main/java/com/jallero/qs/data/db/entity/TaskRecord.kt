/*
 * Holds a task's start, end and creation times.
 */
package com.jallero.qs.data.db.entity

class TaskRecord(
    val startTime: Long,
    val endTime: Long,
    val createTime: Long
) {

    companion object

    /**
     * Not a constructor parameter, so it stays 0 until set.
     */
    var recordId = 0L
}
