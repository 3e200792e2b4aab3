/*
 * Reads DrawingTable rows of xc_brand_table by parentId or by remoteId, saves them in bulk and
 * clears them, all synchronously on the calling thread.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.DrawingTable

@Dao
interface FormDao {
    @Query("SELECT * FROM xc_brand_table  where parentId =:parentId")
    fun findByParent(parentId: Long): List<DrawingTable>

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM xc_brand_table  WHERE remoteId = :id")
    fun findById(id: Long): DrawingTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(brandEntities: List<DrawingTable>)

    @Query("DELETE FROM xc_brand_table")
    fun clear()
}
