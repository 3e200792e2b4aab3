/*
 * Stores StatisticsTable rows of album_record_table and reads one back by parentIssueId as a
 * Single.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.StatisticsTable
import io.reactivex.Single

@Dao
interface PhotoLinkDao {
    /**
     * Fails with EmptyResultSetException when no row matches; LIMIT 1 keeps one row when several
     * match.
     */
    @Query("SELECT * FROM album_record_table WHERE parentIssueId= :id LIMIT 1")
    fun findById(id: Long): Single<StatisticsTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: StatisticsTable)

    fun queryByOrgId(orgId: Long): Single<StatisticsTable>
}
