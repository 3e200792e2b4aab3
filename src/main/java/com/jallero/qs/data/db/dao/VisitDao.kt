/*
 * Stores LocalMaterialTable rows of issue_material_table, linked by localIssueId: insert returns
 * the row id, and the delete and the lookup both go by that link.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.LocalMaterialTable

@Dao
interface VisitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(issueMaterial: LocalMaterialTable): Long

    @Query("SELECT * FROM issue_material_table")
    fun findAll(): List<LocalMaterialTable>

    @Query("DELETE FROM issue_material_table WHERE localIssueId = :problemId")
    fun deleteById(problemId: Long)

    /**
     * Returns null when no row matches, and only the first row when several share the
     * localIssueId.
     */
    @Query("SELECT * FROM issue_material_table WHERE localIssueId = :problemId")
    fun findById(problemId: Long): LocalMaterialTable?
}
