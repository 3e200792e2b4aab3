/*
 * Holds ProjectTable rows of contact_table, read as Singles, and swaps the whole set through
 * replaceAll; the last two functions only forward to findAll and findById.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.ProjectTable
import io.reactivex.Single

@Dao
abstract class ContactDao {
    @Query("SELECT * FROM contact_table")
    abstract fun findAll(): Single<List<ProjectTable>>

    @Query("SELECT * FROM contact_table WHERE id = :id LIMIT 1")
    abstract fun findById(id: Long): Single<List<ProjectTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(contacts: List<ProjectTable>)

    @Query("DELETE FROM contact_table")
    abstract fun clear()

    /**
     * The transaction makes clear and insertAll commit together, so readers never see an empty
     * table and a failed insert rolls back the clear.
     */
    @Transaction
    open fun replaceAll(entities: List<ProjectTable>) {
        clear()
        insertAll(entities)
    }

    // Names the screens use
    fun findRootProject() = findAll()
    fun findByParentId(id: Long) = findById(id)
}
