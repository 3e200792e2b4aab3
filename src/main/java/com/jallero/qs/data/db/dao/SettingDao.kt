/*
 * Stores BasicDataVersionTable rows of setting_table and looks them up by key; both inserts
 * replace a row whose primary key clashes.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicDataVersionTable

@Dao
interface SettingDao {
    /**
     * Returns null when the key is absent.
     */
    @Query("SELECT * FROM setting_table WHERE key = :key LIMIT 1")
    fun findByKey(key: String): BasicDataVersionTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg records: BasicDataVersionTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(records: List<BasicDataVersionTable>)
}
