/*
 * Room entity for the "drawing" table: a caller-supplied id as the key, plus a parent id, a name
 * and a drawing string.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "drawing")
class DrawingTable(@PrimaryKey
                   val id: Long,
                   val parentId: Long,
                   val name: String,
                   val drawing: String) {
    companion object
}
