/*
 * Gson body that reports a check ticket result, made of its task, its ticket template, the
 * organization it concerns and the result entries, all under capitalised JSON keys.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class CheckTicketResultBody(
        @SerializedName("CheckTaskId")
        val checkTaskId: Long,
        @SerializedName("CheckTicketTemplateId")
        val checkTicketTemplateId: Long,
        @SerializedName("Org")
        val org: Org,
        @SerializedName("Result")
        val results: List<TicketTemplateDetail.Result>) {

    data class Org(
            @SerializedName("OrgId")
            val orgId: Long,
            @SerializedName("Type")
            val OrgType: Int
    )
}
