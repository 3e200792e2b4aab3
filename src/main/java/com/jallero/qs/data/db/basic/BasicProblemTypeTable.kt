/*
 * Room entity storing a problem type's name under column problem_type_id, which also shares a
 * unique index with name.
 */
package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["name", "problem_type_id"], unique = true)]
)
data class BasicProblemTypeTable(
    @PrimaryKey
    @ColumnInfo(name = "problem_type_id")
    var id : Long,
    var name : String
) {
    companion object
}
