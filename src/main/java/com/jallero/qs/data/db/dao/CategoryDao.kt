/*
 * Loads and saves MessageRecord rows of issue_category_table synchronously; both inserts replace
 * any row whose key clashes, so saving the same list twice leaves one copy of each row.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.MessageRecord

@Dao
interface CategoryDao {
    @Query("SELECT * FROM issue_category_table")
    fun findAll(): List<MessageRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(projects: List<MessageRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg projects: MessageRecord)

    /**
     * Only rows with categoryDeleted = 0.
     */
    @Query("SELECT * FROM issue_category_table WHERE categoryDeleted = 0")
    fun findActive(): List<MessageRecord>
}
