/*
 * Stores BasicFlagTable rows of site_table and reads one by remoteId, either as a Single or
 * synchronously; getByProjectId and findByTaskId only forward to these.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicFlagTable
import io.reactivex.Single

@Dao
abstract class SiteDao {
    /**
     * The Single fails when no row has this remoteId, while getById returns null in that case.
     */
    @Query("SELECT * FROM site_table WHERE remoteId = :id")
    abstract fun findById(id: Long): Single<BasicFlagTable>

    @Query("SELECT * FROM site_table WHERE remoteId = :id")
    abstract fun getById(id: Long): BasicFlagTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: BasicFlagTable)

    // Names the screens use
    fun getByProjectId(id: Long) = getById(id)
    fun findByTaskId(id: Long) = findById(id)
}
