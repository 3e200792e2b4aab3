/*
 * Keeps problem statistics in statistics_table: replace swaps the stored row in one transaction,
 * getLatest reads the row with the highest _id synchronously, and findAll streams whenever the
 * table changes.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.ProjectProblemStatisticsTable
import com.jallero.qs.data.remote.gson.response.safe.ProjectProblemStatistics

@Dao
abstract class ProblemStatisticsDao {

    @Query("SELECT * FROM statistics_table")
    abstract fun findAll(): io.reactivex.Flowable<ProjectProblemStatistics?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(projectProblemStatistics: ProjectProblemStatisticsTable)

    @Query("SELECT * FROM statistics_table ORDER BY `_id` DESC LIMIT 1")
    abstract fun getLatest(): ProjectProblemStatistics?

    @Query("DELETE FROM statistics_table")
    abstract fun clear()

    /**
     * Clearing first means this method leaves one row; the transaction keeps readers from seeing
     * the table empty, and a failed insert keeps the old row.
     */
    @Transaction
    open fun replace(entity: ProjectProblemStatisticsTable) {
        clear()
        insert(entity)
    }
}
