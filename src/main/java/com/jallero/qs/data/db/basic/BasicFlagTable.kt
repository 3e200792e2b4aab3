/*
 * Room entity keeping one boolean flag per id, keyed by id.
 */
package com.jallero.qs.data.db.basic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BasicFlagTable(
    @PrimaryKey
    var id : Long,
    var enabled : Boolean
) {
    companion object
}
