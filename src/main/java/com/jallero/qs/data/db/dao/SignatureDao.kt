/*
 * Caches SafeValidatePeopleTable rows of person_table with a synchronous full read and a
 * transactional replaceAll.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.SafeValidatePeopleTable

@Dao
abstract class SignatureDao {
    @Query("SELECT * FROM person_table")
    abstract fun findAll(): List<SafeValidatePeopleTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(personEntities: List<SafeValidatePeopleTable>)

    @Query("DELETE FROM person_table")
    abstract fun clear()

    /**
     * clear, then insertAll, in one transaction; a failure in insertAll rolls back the clear, so
     * the old rows survive.
     */
    @Transaction
    open fun replaceAll(entities: List<SafeValidatePeopleTable>) {
        clear()
        insertAll(entities)
    }
}
