/*
 * Room entity for the "id_name" table, with a mutable id that starts at 0L and a nullable name.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "id_name")
class IdNameEntity {

    @PrimaryKey var id: Long = 0L
    var name: String? = null


    companion object
}
