/*
 * Queries BasicOrgProjectTable rows of organization_table as a tree linked by parentId and split
 * by type, mostly as Singles; the four named functions at the end only forward to findOne,
 * findByParentAndType, findAll and findByParent.
 */
package com.jallero.qs.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import io.reactivex.Single

@Dao
abstract class LogDao {
    @Query("SELECT * FROM organization_table")
    abstract fun findAll(): Single<List<BasicOrgProjectTable>>

    @Query("SELECT * FROM organization_table WHERE parentId =:parentId")
    abstract fun findByParent(parentId: Long): Single<List<BasicOrgProjectTable>>

    @Query("SELECT * FROM organization_table WHERE parentId =:parentId AND type = :type")
    abstract fun findByParentAndType(parentId: Long, type: Int): Single<List<BasicOrgProjectTable>>

    /**
     * Binds the list into the IN clause and matches it against remoteId; an empty list returns no
     * rows. Runs synchronously.
     */
    @Query("SELECT * FROM organization_table WHERE remoteId IN (:id) AND type = :type")
    abstract fun findByIds(id: List<Int>, type: Int): List<BasicOrgProjectTable>

    /**
     * Fails with EmptyResultSetException when no row has this parentId and type; when several rows
     * match, one is picked in no set order.
     */
    @Query("SELECT * FROM organization_table WHERE parentId =:parentId AND type = :type LIMIT 1")
    abstract fun findOne(parentId: Long, type: Int): Single<BasicOrgProjectTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: BasicOrgProjectTable)

    @Query("DELETE FROM organization_table")
    abstract fun clear()

    // Names the screens use
    fun observeOrgProject(parentId: Long, type: Int) = findOne(parentId, type)
    fun listOrgProjects(parentId: Long, type: Int) = findByParentAndType(parentId, type)
    fun findAncestor() = findAll()
    fun findChildren(parentId: Long) = findByParent(parentId)
}
