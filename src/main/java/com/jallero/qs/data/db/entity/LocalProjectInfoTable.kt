/*
 * Room entity for locally entered project info, unique on name and on uuid; both are nullable, and
 * SQLite unique indexes accept several NULL values.
 */
package com.jallero.qs.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "t_l_basic_project_info",
    indices = arrayOf(
        Index(value = ["name"], unique = true),
        Index(value = ["uuid"], unique = true)
    )
)
class LocalProjectInfoTable {
    @PrimaryKey(autoGenerate = true)
    var recordId = 0L

    var uuid: String? = null
    var name: String? = null
    var image: String? = null
    var remark: String? = null
    var type = 0

    companion object
}
