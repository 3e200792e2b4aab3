package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the supplied ordId, so the same ordId always addresses the same row.
 */
@Entity(tableName = "t_basic_person")
data class BasicOrgPersonTable(
    @PrimaryKey
    @ColumnInfo(name = "ord_id")
    var ordId: Long,
    @ColumnInfo(name = "org_name")
    var orgName: String,
    var persons: List<BasicPersonEntity>
) {
    companion object
}
