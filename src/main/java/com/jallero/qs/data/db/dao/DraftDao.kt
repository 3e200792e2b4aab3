/*
 * Keeps DiaryItemTable rows of draft_table: a stream newest first by pastTime, a lookup by id, a
 * replacing insert that returns the row id, an update and a setter for the modified flag.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.jallero.qs.data.db.diary.DiaryItemTable

@Dao
interface DraftDao {
    @Query("SELECT * FROM draft_table ORDER BY pastTime DESC")
    fun findAll(): io.reactivex.Flowable<List<DiaryItemTable>>

    @Query("SELECT * FROM draft_table WHERE id = :id LIMIT 1")
    fun findById(id: Long): DiaryItemTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(issue: DiaryItemTable): Long

    @Update
    fun update(issue: DiaryItemTable)

    /**
     * Changes only the modified column; an unknown id changes nothing.
     */
    @Query("UPDATE draft_table SET modified = :state WHERE id = :id")
    fun setFlag(state: Boolean, id: Long)
}
