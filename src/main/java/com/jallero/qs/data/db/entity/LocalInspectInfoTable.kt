/*
 * Room entity for a locally created inspection record that carries synced and deleted flags; when
 * recordId is left at 0, Room generates it on insert.
 */
package com.jallero.qs.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "t_l_biz_inspect_info",
    indices = arrayOf(
        Index(value = ["title"], unique = true),
        Index(value = ["uuid"], unique = true)
    )
)
class LocalInspectInfoTable {
    @PrimaryKey(autoGenerate = true)
    var recordId = 0L

    var uuid: String? = null
    var title: String? = null
    var createDate = 0L
    var remark: String? = null
    var signature: String? = null
    var synced = false
    var deleted = false

    companion object
}
