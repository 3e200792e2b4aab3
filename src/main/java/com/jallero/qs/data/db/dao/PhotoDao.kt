/*
 * Manages ProblemRecord rows of album_table: lookup and delete by id, a stream newest first by
 * pastTime, a live count by the modified flag, and a replacing insert.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.ProblemRecord

@Dao
interface PhotoDao {
    @Query("SELECT * FROM album_table WHERE id = :id LIMIT 1")
    fun findById(id: Long): ProblemRecord?

    @Query("SELECT * FROM album_table ORDER BY pastTime DESC")
    fun findAll(): io.reactivex.Flowable<List<ProblemRecord>>

    /**
     * Re-emits the count each time album_table changes; emits 0 when no row carries the flag.
     */
    @Query("SELECT count(id) FROM album_table WHERE modified = :isModified")
    fun countByFlag(isModified: Boolean): io.reactivex.Flowable<Int>

    @Query("DELETE FROM album_table WHERE id = :id")
    fun deleteById(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg records: ProblemRecord)
}
