/*
 * Manages InspectScoreItem rows of problem_category_table: lookup by id, live streams filtered by
 * state or type or not filtered at all, replacing inserts, and two deletes that both empty the
 * table.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.InspectScoreItem

@Dao
abstract class TaskDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM problem_category_table WHERE id = :id LIMIT 1")
    abstract fun findById(id: Long): InspectScoreItem?

    @Query("SELECT * FROM problem_category_table WHERE state = :status")
    abstract fun findByStatus(status: Int): io.reactivex.Flowable<List<InspectScoreItem>>

    @Query("SELECT * FROM problem_category_table WHERE type = :type")
    abstract fun findByType(type: Int): io.reactivex.Flowable<List<InspectScoreItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<InspectScoreItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entities: InspectScoreItem)

    @Query("SELECT * FROM problem_category_table")
    abstract fun findArchived(): io.reactivex.Flowable<List<InspectScoreItem>>

    /**
     * findOpen, findPending and findDone fix state at 0, 1 and 2; findByStatus returns the same
     * rows when passed any of those values.
     */
    @Query("SELECT * FROM problem_category_table WHERE state = 0")
    abstract fun findOpen(): io.reactivex.Flowable<List<InspectScoreItem>>

    @Query("SELECT * FROM problem_category_table WHERE state = 1")
    abstract fun findPending(): io.reactivex.Flowable<List<InspectScoreItem>>

    @Query("SELECT * FROM problem_category_table WHERE state = 2")
    abstract fun findDone(): io.reactivex.Flowable<List<InspectScoreItem>>

    /**
     * clear and deleteAll run the same statement, so either one empties the table, and each open
     * Flowable then emits an empty list.
     */
    @Transaction
    @Query("DELETE FROM problem_category_table")
    abstract fun clear()

    @Transaction
    @Query("DELETE FROM problem_category_table")
    abstract fun deleteAll()
}
