/*
 * Room entity for the "project" table: a caller-supplied id, a name, an integer type, a parent id
 * and an image string.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "project")
data class ProjectTable(@PrimaryKey
                        val id: Long,
                        val name: String,
                        val type: Int,
                        val parentId: Long,
                        val image: String) {
    companion object
}
