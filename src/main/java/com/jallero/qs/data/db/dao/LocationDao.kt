/*
 * Reads and writes InspectScoreTaskDetailTable rows of problem_issue_location_table by issueId, as
 * a Single or synchronously; the three named wrappers only forward to findById, getById and
 * insert.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable
import io.reactivex.Single

@Dao
abstract class LocationDao {
    @Query("SELECT * FROM problem_issue_location_table where issueId = :id")
    abstract fun findById(id: Long): Single<InspectScoreTaskDetailTable>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(typeEntity: InspectScoreTaskDetailTable)

    @Query("SELECT * FROM problem_issue_location_table where issueId = :problemId")
    abstract fun getById(problemId: Long): InspectScoreTaskDetailTable?

    // Names the screens use
    fun getTaskById(id: Long) = findById(id)
    fun getTaskByIdSync(id: Long) = getById(id)
    /**
     * Saving goes through a replacing insert, so a row with the same key is replaced whole, not
     * merged.
     */
    fun updateTask(task: InspectScoreTaskDetailTable) = insert(task)
}
