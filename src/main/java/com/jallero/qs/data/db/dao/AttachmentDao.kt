/*
 * Stores LocalInspectScoreTable rows in attachment_table and reads them back; getById and all only
 * forward to findById and findAll.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.LocalInspectScoreTable
import io.reactivex.Single

@Dao
abstract class AttachmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attachmentEntity: LocalInspectScoreTable)

    /**
     * Leaves out rows whose project_parent is 0, and re-emits the filtered list whenever the table
     * changes.
     */
    @Query("SELECT * FROM attachment_table WHERE project_parent!=0")
    abstract fun findAll(): io.reactivex.Flowable<List<LocalInspectScoreTable>>

    @Query("SELECT * FROM attachment_table WHERE id = :id")
    abstract fun findById(id: Long): Single<LocalInspectScoreTable>

    // Names the screens use
    fun getById(id: Long) = findById(id)
    val all get() = findAll()
}
