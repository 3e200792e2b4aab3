/*
 * Room entity for a named type with a parent id and an integer type, unique on name, with a
 * generated recordId.
 */
package com.jallero.qs.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "t_l_basic_type",
    indices = arrayOf(Index(value = arrayOf("name"), unique = true))
)
class LocalTypeTable(
    @PrimaryKey(autoGenerate = true) val recordId: Long,
    val name: String,
    val parentId: Long,
    val type: Int
) {
    companion object
}
