/*
 * Caches IdNameEntity rows of repairer_table with synchronous reads, a replacing bulk insert and a
 * clear.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.IdNameEntity

@Dao
interface MemberDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM repairer_table WHERE id = :id LIMIT 1")
    fun findById(id: Long): IdNameEntity?

    @Query("SELECT * FROM repairer_table")
    fun findAll(): List<IdNameEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(repairer: List<IdNameEntity>)

    @Query("DELETE FROM repairer_table")
    fun clear()
}
