/*
 * Caches LocalNameTable rows of project_table, which are read as a Single and refreshed as a whole
 * through replaceAll.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.LocalNameTable
import io.reactivex.Single

@Dao
abstract class ProjectDao {
    @Query("SELECT id , name  FROM project_table")
    abstract fun findAll(): Single<List<LocalNameTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(projects: List<LocalNameTable>)

    @Query("DELETE FROM project_table")
    abstract fun clear()

    /**
     * clear and insertAll run in one transaction, so a failed insert keeps the old rows.
     */
    @Transaction
    open fun replaceAll(projects: List<LocalNameTable>) {
        clear()
        insertAll(projects)
    }
}
