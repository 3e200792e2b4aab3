/*
 * Gson body placing one nested Org, holding an org id and an integer type, under a task id.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class ComfirmSocreRequest(
        @SerializedName("TaskId") val taskId: Long,
        @SerializedName("Org") val org: Org
) {
    /**
     * Fields are val, so another org needs a new object or a copy.
     */
    data class Org(
            @SerializedName("OrgId") val orgId: Long,
            @SerializedName("Type") val type: Int
    )
}
