/*
 * Room entity for "id_name_holder". autoGenerate is false, so callers must assign each id before
 * the row is inserted.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "id_name_holder")
class IdNameHolder {
    @PrimaryKey(autoGenerate = false) var id: Long = 0L
    var name: String? = null

    companion object
}
