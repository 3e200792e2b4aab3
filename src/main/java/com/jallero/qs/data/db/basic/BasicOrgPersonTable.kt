package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the supplied orgId, so the same orgId always addresses the same row.
 */
@Entity(tableName = "t_basic_person")
data class BasicOrgPersonTable(
    @PrimaryKey
    @ColumnInfo(name = "ord_id")
    var orgId: Long,
    @ColumnInfo(name = "org_name")
    var orgName: String,
    var persons: List<BasicPersonEntity>
) {
    companion object
}
