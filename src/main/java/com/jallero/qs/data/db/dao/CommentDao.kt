/*
 * Caches IdNameHolder rows in comment_table; observeAll and findAll run the same query, as a
 * one-shot Single or synchronously, insertAll replaces rows whose keys clash, and clear empties
 * the table.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.IdNameHolder
import io.reactivex.Single

@Dao
interface CommentDao {
    @Query("SELECT * FROM comment_table")
    fun observeAll(): Single<List<IdNameHolder>>

    @Query("SELECT * FROM comment_table")
    fun findAll(): List<IdNameHolder>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(repairer: List<IdNameHolder>)

    @Query("DELETE FROM comment_table")
    fun clear()
}
