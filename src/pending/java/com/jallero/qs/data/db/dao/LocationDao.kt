package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable
import d.a.o

@Dao
abstract class LocationDao {
    /**
     * Matches on issueId, not on the row's own id.
     */
    @Query("SELECT * FROM problem_issue_location_table where issueId = :id")
    abstract fun findById(id: Long): o<InspectScoreTaskDetailTable>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(typeEntity: InspectScoreTaskDetailTable)

    /**
     * Returns null when no row has this issueId.
     */
    @Query("SELECT * FROM problem_issue_location_table where issueId = :problemId")
    abstract fun getById(problemId: Long): InspectScoreTaskDetailTable?

}
