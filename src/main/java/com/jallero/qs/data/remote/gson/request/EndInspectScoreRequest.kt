/*
 * Gson body that ends an inspection score task, sent as {"taskId": id}.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class EndInspectScoreRequest(
        @SerializedName("taskId")
        var taskId: Long
)
