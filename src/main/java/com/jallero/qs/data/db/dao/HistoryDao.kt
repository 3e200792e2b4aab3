/*
 * Inserts BasicProblemTypeTable rows into violation_type_table, replacing a row that has the same
 * key, and clears the whole table; it declares no read query.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicProblemTypeTable

@Dao
abstract class HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: BasicProblemTypeTable)

    @Query("DELETE FROM violation_type_table")
    abstract fun clear()
}
