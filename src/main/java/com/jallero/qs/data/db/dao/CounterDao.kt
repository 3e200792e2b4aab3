/*
 * Inserts MessageStateTable rows and lists the ids in create_issue_table; insertValue wraps a bare
 * value in a new row.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.MessageStateTable

@Dao
abstract class CounterDao {
    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(counter: MessageStateTable): Long

    @Transaction
    @Query("SELECT id FROM create_issue_table")
    abstract fun findAllIds(): List<Long>

    fun insertValue(value: Long) = insert(MessageStateTable(value))
}
