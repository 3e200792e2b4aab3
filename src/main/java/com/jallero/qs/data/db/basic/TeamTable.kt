/*
 * Room entity storing a team's name, keyed by column team_id.
 */
package com.jallero.qs.data.db.basic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TeamTable(
    @PrimaryKey
    @ColumnInfo(name = "team_id")
    var id : Long,
    var name : String
) {
    companion object
}
