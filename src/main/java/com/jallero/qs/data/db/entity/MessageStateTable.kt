/*
 * Room entity for "message_state" that holds only an id, so whether a row exists is its whole
 * content.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "message_state")
data class MessageStateTable(@PrimaryKey
                             val id: Long) {

    companion object

}
