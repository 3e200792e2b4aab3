/*
 * Stores BasicProblemTable rows of problem_table and reads them by problemType or by rectifyId,
 * both synchronously and as a Single; getProblems and findByParentId only forward to findByParent
 * and getByParent.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicProblemTable
import io.reactivex.Single

@Dao
abstract class RecordDao {
    /**
     * An unknown type gives an empty list.
     */
    @Query("SELECT * FROM problem_table WHERE problemType =:type")
    abstract fun findByType(type: Int): List<BasicProblemTable>

    @Query("SELECT * FROM problem_table WHERE rectifyId =:parentId")
    abstract fun getByParent(parentId: Long): List<BasicProblemTable>

    /**
     * Matches the same column as getByParent but returns one row or null; when several rows share
     * the rectifyId, Room takes the first row the query returns.
     */
    @Query("SELECT * FROM problem_table WHERE rectifyId = :rectifyId")
    abstract fun getById(rectifyId: Long): BasicProblemTable?

    @Query("SELECT * FROM problem_table WHERE rectifyId =:parentId")
    abstract fun findByParent(parentId: Long): Single<List<BasicProblemTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(violations: List<BasicProblemTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg violations: BasicProblemTable)

    @Query("DELETE FROM problem_table")
    abstract fun clear()

    // Names the screens use
    fun getProblems(parentId: Long) = findByParent(parentId)
    fun findByParentId(parentId: Long) = getByParent(parentId)
}
