/*
 * Caches TeamTable rows of company_table with a synchronous full read, single and bulk replacing
 * inserts, and replaceAll, which swaps the whole set.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.basic.TeamTable

@Dao
abstract class RecipientDao {
    @Query("SELECT * FROM company_table")
    abstract fun findAll(): List<TeamTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(company: TeamTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(companyEntities: List<TeamTable>)

    @Query("DELETE FROM company_table")
    abstract fun clear()

    /**
     * One transaction wraps clear and insertAll: readers never see the table empty, and a failed
     * insert rolls the clear back.
     */
    @Transaction
    open fun replaceAll(entities: List<TeamTable>) {
        clear()
        insertAll(entities)
    }
}
