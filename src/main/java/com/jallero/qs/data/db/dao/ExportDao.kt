/*
 * Writes BasicSelectionLevelTable rows into selection_level_table, replacing a row whose key
 * clashes, and can empty that table; it declares no read query.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicSelectionLevelTable

@Dao
abstract class ExportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(selectionLevelEntity: BasicSelectionLevelTable)

    @Query("DELETE FROM selection_level_table")
    abstract fun clear()

}
