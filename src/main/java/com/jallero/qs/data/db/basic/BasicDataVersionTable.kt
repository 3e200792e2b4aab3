/*
 * Room entity holding one integer version per name; name is the primary key, so each name maps to
 * at most one row.
 */
package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "t_basic_data_version", indices = [Index(value = ["name"], unique = true)])
data class BasicDataVersionTable(
    @PrimaryKey
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "version")
    var version: Int
) {
    companion object
}
