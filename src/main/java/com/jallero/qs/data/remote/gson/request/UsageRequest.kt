/*
 * Gson body that wraps a list of per-user time spans under the JSON key data.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class UsageRequest(
    @SerializedName("data") val data: List<Data>
) {
    /**
     * Each span holds a user id with start and end times as Long values.
     */
    data class Data(
        @SerializedName("userId") val userId: Long,
        @SerializedName("startTime") val startTime: Long,
        @SerializedName("endTime") val endTime: Long
    )
}
