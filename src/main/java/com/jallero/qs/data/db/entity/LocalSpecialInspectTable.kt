/*
 * Room entity for a special inspection that embeds its projects, persons and problems as lists
 * rather than linking rows by key.
 */
package com.jallero.qs.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.data.db.basic.BasicProblemTable

@Entity(
    tableName = "t_l_biz_special_inspect",
    indices = [Index(value = ["uuid"], unique = true), Index(value = ["title"], unique = true)]
)
/**
 * ListJsonConverter turns each list property into one JSON text column, so changing a single
 * element means rewriting the whole column.
 */
@TypeConverters(ListJsonConverter::class)
data class LocalSpecialInspectTable(
    val uuid: String,
    val title: String,
    val type: Int,
    val projects: List<BasicOrgProjectTable>,
    val persons: List<BasicPersonEntity>,
    val problems: List<BasicProblemTable>,
    var isUploaded: Boolean,
    val createDate: Long
) {
    @PrimaryKey(autoGenerate = true)
    var recordId = 0L

    companion object
}
