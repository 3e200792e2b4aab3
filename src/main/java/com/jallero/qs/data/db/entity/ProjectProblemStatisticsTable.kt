/*
 * Room entity for "project_problem_statistics_table" holding red, ordinary, overdue and closure
 * problem counts.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "project_problem_statistics_table")
data class ProjectProblemStatisticsTable(val redTotal: Int,
                                         val overdueRed: Int,
                                         val ordinaryTotal: Int,
                                         val overdueOrdinary: Int,
                                         val closureTotal: Int) {
    /**
     * The key is fixed at 0 and is not a constructor parameter, so every row shares one key and
     * data-class equality ignores it.
     */
    @PrimaryKey val id: Long = 0

    companion object
}
