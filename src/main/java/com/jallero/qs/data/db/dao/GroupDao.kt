/*
 * Saves AttachmentTable rows of attachment_group_table and finds them by groupType or by name.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.AttachmentTable

@Dao
interface GroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg attachments: AttachmentTable)

    @Query("SELECT * FROM attachment_group_table WHERE groupType = :type")
    fun findByType(type: Int): List<AttachmentTable>

    /**
     * Null when no row has this name; LIMIT 1 keeps one row when several share it.
     */
    @Query("SELECT * FROM attachment_group_table WHERE name = :name LIMIT 1")
    fun findByName(name: String): AttachmentTable?
}
