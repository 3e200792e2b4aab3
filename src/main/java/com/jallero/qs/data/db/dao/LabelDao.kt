/*
 * Holds TaskRecord rows of overdue_table: findAll emits the current list once, insert replaces
 * rows whose keys clash, and clear empties the table.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.TaskRecord
import io.reactivex.Single

@Dao
interface LabelDao {
    @Query("SELECT * FROM overdue_table")
    fun findAll(): Single<List<TaskRecord>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg records: TaskRecord)

    @Query("DELETE FROM overdue_table")
    fun clear()
}
