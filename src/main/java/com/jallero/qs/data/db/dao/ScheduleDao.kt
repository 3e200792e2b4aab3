/*
 * Caches InspectScoreCheckTable rows of schedule_table, which are read as a one-shot Single
 * through findAll or its forwarder loadAll and refreshed as a whole by replaceAll.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.InspectScoreCheckTable
import io.reactivex.Single

@Dao
abstract class ScheduleDao {
    @Query("SELECT * FROM schedule_table")
    abstract fun findAll(): Single<List<InspectScoreCheckTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(scheduleEntities: List<InspectScoreCheckTable>)

    @Query("DELETE FROM schedule_table")
    abstract fun clear()

    /**
     * Wraps clear and insertAll in one transaction so the swap is all or nothing; an empty list
     * leaves the table empty.
     */
    @Transaction
    open fun replaceAll(entities: List<InspectScoreCheckTable>) {
        clear()
        insertAll(entities)
    }

    // Names the screens use
    fun loadAll() = findAll()
}
