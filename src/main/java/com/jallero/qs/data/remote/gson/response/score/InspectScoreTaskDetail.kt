/*
 * Gson builds this tree from one JSON response. The task's own fields sit at the top, and three
 * nested lists carry its inspectors, its check tables and its orgs, with each org holding its own
 * child orgs. Each JSON key is matched by the capitalized name in its @SerializedName annotation,
 * not by the Kotlin property name.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class InspectScoreTaskDetail(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Creator") val creator: String,
    @SerializedName("CreatorOrg") val creatorOrg: String,
    @SerializedName("CreateTime") val createTime: Long,
    @SerializedName("Type") val type: Int,
    @SerializedName("Inspectors") val inspectors: List<Inspector>,
    @SerializedName("CheckTables") val checkTables: List<CheckTable>,
    @SerializedName("Orgs") val orgs: List<Org>,
) {
    /**
     * Each inspector carries two Boolean flags, read straight from the IsLeader and
     * IsAssitanLeaderId keys.
     */
    data class Inspector(
        @SerializedName("Id") val id: Long,
        @SerializedName("RealName") val realName: String,
        @SerializedName("IsLeader") val isLeader: Boolean,
        @SerializedName("IsAssitanLeaderId") val isAssitanLeaderId: Boolean,
    )

    data class CheckTable(
        @SerializedName("Id") val id: Long,
        @SerializedName("Name") val name: String
    )

    data class Org(
        @SerializedName("Id") val id: Long,
        @SerializedName("Name") val name: String,
        @SerializedName("Type") val type: Int,
        @SerializedName("IsConfirm") val isConfirm: Boolean,
        @SerializedName("ChildOrgs") val childOrgs: List<ChildOrg>,
    ) {
        /**
         * ChildOrg repeats Org's fields except ChildOrgs, so the tree ends one level below each
         * top-level org.
         */
        data class ChildOrg(
            @SerializedName("Id") val id: Long,
            @SerializedName("Name") val name: String,
            @SerializedName("Type") val type: Int,
            @SerializedName("IsConfirm") val isConfirm: Boolean,
        )
    }
}
