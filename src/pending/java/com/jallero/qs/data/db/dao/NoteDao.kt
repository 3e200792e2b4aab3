package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.LocalSpecialInspectTable
import d.a.o

@Dao
abstract class NoteDao {
    /**
     * Returns the rowid of the inserted row. Under REPLACE a clashing row is deleted first, so
     * this is the new row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(note: LocalSpecialInspectTable): Long

    @Query("SELECT * FROM note_local_table")
    abstract fun findAll(): d.a.d_2<List<LocalSpecialInspectTable>>

    /**
     * Matches on id, the column written by insert.
     */
    @Query("SELECT * FROM note_local_table WHERE id = :id")
    abstract fun findById(id: Long): o<LocalSpecialInspectTable>
}
