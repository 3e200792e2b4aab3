/*
 * Room entity for "safe_validate_people": a caller-set id, a username and an optional post, all of
 * them mutable.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "safe_validate_people")
data class SafeValidatePeopleTable(@PrimaryKey var id: Long,
                                   var username: String,
                                   var post: String?) {
    companion object
}
