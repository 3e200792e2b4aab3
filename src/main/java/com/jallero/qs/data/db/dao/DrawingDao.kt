/*
 * Stores SpecialInspectTaskTable rows of architectural_drawing_table, which findAll streams;
 * endTask deletes one row by remoteId and deleteAll clears them all.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.SpecialInspectTaskTable

@Dao
abstract class DrawingDao {
    @Query("SELECT * FROM architectural_drawing_table")
    abstract fun findAll(): io.reactivex.Flowable<List<SpecialInspectTaskTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(drawingEntities: List<SpecialInspectTaskTable>)

    @Query("DELETE FROM architectural_drawing_table WHERE remoteId = :id")
    abstract fun deleteById(id: Long)

    @Query("DELETE FROM architectural_drawing_table")
    abstract fun deleteAll()

    /**
     * Runs deleteAll, then insertAll, in one transaction, so the findAll stream moves to the new
     * set without an empty step, and a failed insert restores the old rows.
     */
    @Transaction
    open fun replaceAll(entities: List<SpecialInspectTaskTable>) {
        deleteAll()
        insertAll(entities)
    }

    // Names the screens use
    fun endTask(id: Long) = deleteById(id)
}
