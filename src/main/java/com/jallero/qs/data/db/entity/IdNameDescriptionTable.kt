/*
 * Room entity for "id_name_description_table" rows. The caller supplies the id, and only the
 * description column may be null.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "id_name_description_table")
class IdNameDescriptionTable(
                             @PrimaryKey val id: Long,
                             val name: String,
                             val description: String?) {


    companion object
}
