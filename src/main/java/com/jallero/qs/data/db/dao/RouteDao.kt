/*
 * Caches LocalTypeTable rows of routes_table: it lists children by parent, saves them in bulk with
 * a replace on a key clash, and can empty the table; all calls are synchronous.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.LocalTypeTable

@Dao
interface RouteDao {
    @Query("SELECT * FROM routes_table WHERE parent = :parentId")
    fun findByParent(parentId: Long): List<LocalTypeTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<LocalTypeTable>)

    @Query("DELETE FROM routes_table")
    fun clear()
}
