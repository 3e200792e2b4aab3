/*
 * Room entity for "message_record". The id is auto-numbered, and the index on messageId speeds up
 * lookups and filters by that string.
 */
package com.jallero.qs.data.db.entity

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "message_record", indices = [Index("messageId")])
class MessageRecord(val messageId: String) {
    /**
     * Left at 0L so that Room assigns the next id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
    var type: Int = 0

    var time: Long = 0L
    var title: String? = null
    var endTime: Long = 0L
    var remark: String? = null

    // false(0): 未读 true(1): 已读
    var read: Boolean = false

    var level: Int = 0
    var sender: String? = null

    companion object

}
