/*
 * Keeps InspectScoreResult rows of inspect_score_table, matched by phone for lookup, the isActive
 * update and delete. findInRange returns a Flowable that re-emits whenever the table changes,
 * while the other reads run once on the calling thread.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.InspectScoreResult

@Dao
interface AccountDao {
    /**
     * Returns null when no row has this phone; if several rows match, LIMIT 1 returns one of them
     * in no set order.
     */
    @Query("SELECT * FROM inspect_score_table WHERE phone = :phone LIMIT 1")
    fun findByName(phone: String): InspectScoreResult?

    @Query("SELECT * FROM inspect_score_table WHERE date BETWEEN :date_begin AND :date_end")
    fun findInRange(date_begin: Long, date_end: Long): io.reactivex.Flowable<List<InspectScoreResult>>

    @Query("SELECT * FROM inspect_score_table")
    fun findAll(): List<InspectScoreResult>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: InspectScoreResult)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg accounts: InspectScoreResult)

    @Query("UPDATE inspect_score_table SET isActive = :state WHERE phone = :phone")
    fun setActive(phone: String, state: Boolean)

    @Delete
    fun delete(account: InspectScoreResult)

    @Query("DELETE FROM inspect_score_table where phone = :phone")
    fun deleteByName(phone: String)
}

typealias LocalInspectionDao = AccountDao
