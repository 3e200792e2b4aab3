/*
 * Stores BasicSelectionTable rows of photo_selection_table, which are read by parentId and written
 * one at a time or as a list, both replacing on a key clash.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicSelectionTable

@Dao
abstract class ImageDao {
    /**
     * An unknown parentId yields an empty list.
     */
    @Query("SELECT * FROM photo_selection_table WHERE parentId =:parentId")
    abstract fun findByParent(parentId: Long): List<BasicSelectionTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(photoSelections: List<BasicSelectionTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(photoSelection: BasicSelectionTable)

    @Query("DELETE FROM photo_selection_table")
    abstract fun clear()

}
