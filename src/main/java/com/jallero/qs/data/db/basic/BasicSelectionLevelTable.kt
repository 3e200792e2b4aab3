/*
 * Room entity storing a selection level's name under column selection_level_id, indexed uniquely
 * with name, and id cannot be reassigned.
 */
package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["name", "selection_level_id"], unique = true)]
)
data class BasicSelectionLevelTable(
    @PrimaryKey
    @ColumnInfo(name = "selection_level_id")
    val id : Long,
    var name : String
) {
    companion object
}
