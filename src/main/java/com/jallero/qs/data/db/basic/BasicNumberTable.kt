/*
 * Room entity keeping one integer per id, with id as key.
 */
package com.jallero.qs.data.db.basic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BasicNumberTable(
    @PrimaryKey
    var id : Long,
    var number : Int
) {
    companion object
}
