/*
 * Keeps SuperviseItemTable rows of local_sketch_table: lookup by id, a stream newest first by
 * pastTime, a replacing insert that returns the row id, an update and a setter for the modified
 * flag.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.jallero.qs.data.db.supervise.SuperviseItemTable

@Dao
interface SketchDao {
    @Query("SELECT * FROM local_sketch_table WHERE id = :id LIMIT 1")
    fun findById(id: Long): SuperviseItemTable?

    @Query("SELECT * FROM local_sketch_table ORDER BY pastTime DESC")
    fun findAll(): io.reactivex.Flowable<List<SuperviseItemTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(localIssue: SuperviseItemTable): Long

    /**
     * Matches the row by primary key; unlike insert, it writes nothing when no such row exists.
     */
    @Update
    fun update(entity: SuperviseItemTable)

    @Query("UPDATE local_sketch_table SET modified = :state WHERE id = :id")
    fun setFlag(state: Boolean, id: Long)
}
