/*
 * Writes InspectScoreTableResultTable rows into statistics_issue_table and reads one back by
 * statisticsTypeId within a date window.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.InspectScoreTableResultTable
import io.reactivex.Single

@Dao
abstract class ReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachmentEntity: InspectScoreTableResultTable)

    /**
     * BETWEEN includes both ends, so start 100 and end 200 match dates 100 through 200; the Single
     * fails when no row matches.
     */
    @Query("SELECT * FROM statistics_issue_table WHERE statisticsTypeId = :typeId AND date BETWEEN :start and :end ")
    abstract fun findInRange(typeId: Long, start: Long, end: Long): Single<InspectScoreTableResultTable>

    // Names the screens use
    fun query(tableId: Long, taskId: Long, organizationId: Long) = findInRange(tableId, taskId, organizationId)
}
