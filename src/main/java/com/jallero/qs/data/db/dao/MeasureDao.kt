/*
 * Stores SpecialInspectTaskDetailTable rows of thumbnail_table and reads one by parentId as a
 * Single, which fails when no row matches.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.entity.SpecialInspectTaskDetailTable
import io.reactivex.Single

@Dao
abstract class MeasureDao {
    @Query("SELECT * FROM thumbnail_table where parentId =:parentId limit 1")
    abstract fun findById(parentId: Long): Single<SpecialInspectTaskDetailTable>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(thumbnail: SpecialInspectTaskDetailTable)
}
