/*
 * Carries a server message as Gson maps it, plus a local read flag.
 */
package com.jallero.qs.data.remote.gson.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these defaults.
 */
data class UserMessage(
        @field:SerializedName("Title")
        var title: String = "",
        @field:SerializedName("Content")
        var content: String = "",
        @field:SerializedName("MsgType")
        var msgType: Int = 0,
        @field:SerializedName("CustomData")
        var customData: String = "",
        @field:SerializedName("Sender")
        var sender: String = "",
        @field:SerializedName("SendTime")
        var sendTime: String = "",
        @field:SerializedName("ItemId")
        var itemId: Long = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var read: Boolean = false
}
