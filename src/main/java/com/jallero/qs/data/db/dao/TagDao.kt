/*
 * Manages LocalInspectInfoTable rows of project_table_local_table: lookup and delete by id, a
 * stream ordered by _id descending, a live count by state, and a replacing insert.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.LocalInspectInfoTable

@Dao
interface TagDao {
    @Query("SELECT * FROM project_table_local_table WHERE id = :id LIMIT 1")
    fun findById(id: Long): LocalInspectInfoTable?

    @Query("SELECT * FROM project_table_local_table ORDER BY _id DESC")
    fun findAll(): io.reactivex.Flowable<List<LocalInspectInfoTable>>

    /**
     * Re-emits whenever the table changes; the Boolean is bound as 1 or 0 to compare with state.
     */
    @Query("SELECT count(id) FROM project_table_local_table WHERE state = :state")
    fun countByFlag(state: Boolean): io.reactivex.Flowable<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: LocalInspectInfoTable)

    @Query("DELETE FROM project_table_local_table WHERE id = :id")
    fun deleteById(id: Long)
}
