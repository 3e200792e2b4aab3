/*
 * Stores LocalProjectInfoTable rows of working_group_table grouped by category; findByType streams
 * one category, and replaceByType refreshes only that category.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.LocalProjectInfoTable

@Dao
abstract class ShiftDao {
    @Query("SELECT * FROM working_group_table WHERE category = :categoryId")
    abstract fun findByType(categoryId: Int): io.reactivex.Flowable<List<LocalProjectInfoTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(workingGroups: List<LocalProjectInfoTable>)

    @Query("DELETE FROM working_group_table WHERE category = :categoryId")
    abstract fun deleteByType(categoryId: Int)

    /**
     * Deletes the rows of this category and inserts the list in one transaction; rows of other
     * categories stay as they are.
     */
    @Transaction
    open fun replaceByType(type: Int, entities: List<LocalProjectInfoTable>) {
        deleteByType(type)
        insertAll(entities)
    }
}
