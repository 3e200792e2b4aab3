/*
 * Room entity storing a name with a generated id; inserting an existing name violates the unique
 * index.
 */
package com.jallero.qs.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "t_l_basic_name",
    indices = [Index(value = ["name"], unique = true)]
)
class LocalNameTable(
    @PrimaryKey(autoGenerate = true) val recordId: Long,
    val name: String
) {
    companion object
}
