/*
 * Gson turns this class into the JSON body for creating an inspection score task, writing each
 * property under its @SerializedName key. Organization entries, team rosters and weighted tables
 * nest in it as lists of the inner types.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class CreateInspectScoreRequest(
        @SerializedName("UUID")
        val uuid: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("OrgIds")
        val orgIds: List<OrgId>,
        @SerializedName("Teams")
        val teams: List<Team>,
        @SerializedName("Tables")
        val tables: List<Table>,
        @SerializedName("Type")
        val type: Int
) {
    data class OrgId(
            @SerializedName("Type")
            val type: Int,
            @SerializedName("OrgId")
            val orgId: Long
    )

    data class Team(
            @SerializedName("Leader")
            val leader: Long,
            @SerializedName("AssistantLeader")
            val assistantLeader: Long,
            @SerializedName("Members")
            val members: List<Long>
    )

    /**
     * The weight goes out under the lowercase key "weight", unlike the capitalized keys elsewhere
     * in this body.
     */
    data class Table(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("weight")
            val Weight: Double
    )
}
