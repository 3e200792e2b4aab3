/*
 * Room entity for one selection with its level and parent id; selection_id is the primary key and
 * shares a unique index with name.
 */
package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["name", "selection_id"], unique = true)]
)
data class BasicSelectionTable(
    @PrimaryKey
    @ColumnInfo(name = "selection_id")
    var id : Long,
    var name : String,
    var level : Int,
    @ColumnInfo(name = "parent_id")
    var parentId : Long
) {
    companion object
}
