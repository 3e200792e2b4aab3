/*
 * Gson body pairing a task id with the id it is assigned to, sent as Id and AssignTo.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class AssignTaskRequest(
        @SerializedName("Id")
        var id: Long,
        @SerializedName("AssignTo")
        var assignTo: Long
)
