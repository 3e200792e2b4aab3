/*
 * Safety confirmation body carrying an id, a time, a remark and the IsValidate flag, each under a
 * capitalized JSON key.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class SafeConfirmRequest(
        @SerializedName("Id")
        var id: Long,
        @SerializedName("Time")
        var time: Long,
        @SerializedName("Remark")
        var remark: String,
        @SerializedName("IsValidate")
        var isValidate: Boolean

)
