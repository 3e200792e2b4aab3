/*
 * Caches IdNameDescriptionTable rows in checklist_table; observeAll and findAll run the same
 * query, the first as a Single and the second blocking on the calling thread.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.IdNameDescriptionTable
import io.reactivex.Single

@Dao
interface ChecklistDao {
    /**
     * Emits the list once, or an empty list when the table is empty.
     */
    @Query("SELECT * FROM checklist_table")
    fun observeAll(): Single<List<IdNameDescriptionTable>>

    @Query("SELECT * FROM checklist_table")
    fun findAll(): List<IdNameDescriptionTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(repairer: List<IdNameDescriptionTable>)

    @Query("DELETE FROM checklist_table")
    fun clear()
}
