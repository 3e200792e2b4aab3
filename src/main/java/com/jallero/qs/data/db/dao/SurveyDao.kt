/*
 * Holds BasicOrgPersonTable rows of company_person_table, read one by id or all at once as
 * Singles, with a replacing insert and a clear; findByOrgId and queryAll only forward to findById
 * and findAll.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicOrgPersonTable
import io.reactivex.Single

@Dao
abstract class SurveyDao {
    /**
     * Fails with EmptyResultSetException for an unknown id.
     */
    @Query("SELECT * FROM company_person_table WHERE id = :id LIMIT 1")
    abstract fun findById(id: Long): Single<BasicOrgPersonTable>

    @Query("SELECT * FROM company_person_table")
    abstract fun findAll(): Single<List<BasicOrgPersonTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(companyPerson: BasicOrgPersonTable)

    @Query("DELETE FROM company_person_table")
    abstract fun clear()

    // Names the screens use
    fun findByOrgId(id: Long) = findById(id)
    fun queryAll() = findAll()
}
