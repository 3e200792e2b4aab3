/*
 * Keeps InspectScoreTaskTable rows of problem_type_item_table, keyed by routeId: a Single lookup,
 * a streamed full list that getAll also returns, a delete per route and a replace of the whole
 * set.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Transaction
import com.jallero.qs.data.db.entity.InspectScoreTaskTable
import io.reactivex.Single

@Dao
abstract class ItemDao {
    /**
     * When no row has this routeId, the Single fails with EmptyResultSetException instead of
     * emitting.
     */
    @Query("SELECT * FROM problem_type_item_table WHERE routeId = :id LIMIT 1")
    abstract fun findById(id: Long): Single<InspectScoreTaskTable>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(tags: List<InspectScoreTaskTable>)

    @Query("SELECT * FROM problem_type_item_table")
    abstract fun findAll(): io.reactivex.Flowable<List<InspectScoreTaskTable>>

    @Query("DELETE FROM problem_type_item_table WHERE routeId = :id")
    abstract fun deleteById(id: Long)

    @Query("DELETE FROM problem_type_item_table")
    abstract fun clear()

    /**
     * clear and insertAll commit as one transaction; if insertAll throws, the cleared rows come
     * back.
     */
    @Transaction
    open fun replaceAll(entities: List<InspectScoreTaskTable>) {
        clear()
        insertAll(entities)
    }

    /**
     * Returns null when no task has this id.
     */
    abstract fun getById(id: Long): InspectScoreTaskTable?

    // Names the screens use
    fun getAll() = findAll()
}
