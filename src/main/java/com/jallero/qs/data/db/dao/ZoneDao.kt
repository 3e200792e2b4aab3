/*
 * Stores BasicNumberTable rows of span_table and reads one by startTime, returning null when no
 * row matches and the first row when several do.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicNumberTable

@Dao
abstract class ZoneDao {
    @Query("SELECT * FROM span_table WHERE startTime =:startTime")
    abstract fun findById(startTime: Long): BasicNumberTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: BasicNumberTable)
}
