/*
 * Inserts InspectScoreTableDetailTable rows; a row whose key already exists is skipped, and the
 * stored row is kept.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import com.jallero.qs.data.db.entity.InspectScoreTableDetailTable

@Dao
abstract class SyncRecordDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(detailsEntity: InspectScoreTableDetailTable)
}
