/*
 * Gson body pairing a UUID, written as MaterialAcceptUUID, with a list of image strings.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class UploadTicketImgsRequest(
    @SerializedName("MaterialAcceptUUID")
    val uuid: String,
    @SerializedName("TicketImgs")
    val ticketImgs: List<String>
)
