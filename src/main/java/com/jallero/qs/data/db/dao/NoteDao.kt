/*
 * Saves LocalSpecialInspectTable rows of note_local_table and reads them as a live stream or one
 * by id; queryById and listInspects only forward to these queries.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.LocalSpecialInspectTable
import io.reactivex.Single

@Dao
abstract class NoteDao {
    /**
     * Returns the row id of the new row, and that id can be passed to findById.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(note: LocalSpecialInspectTable): Long

    @Query("SELECT * FROM note_local_table")
    abstract fun findAll(): io.reactivex.Flowable<List<LocalSpecialInspectTable>>

    @Query("SELECT * FROM note_local_table WHERE id = :id")
    abstract fun findById(id: Long): Single<LocalSpecialInspectTable>

    // Names the screens use
    fun queryById(id: Long) = findById(id)
    fun listInspects() = findAll()
}
