/*
 * Gson reads a template's Id and Title keys into this two-field record.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class TicketTemplate(
    @SerializedName("Id") val id: Long,
    @SerializedName("Title") val title: String
)
