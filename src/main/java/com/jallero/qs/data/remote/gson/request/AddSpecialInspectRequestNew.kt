/*
 * Gson body for a titled, typed inspection keyed by a UUID string, with separate id lists for
 * problems, users, orgs and projects under plural JSON keys.
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so each list must be passed; an empty list still serializes as [].
 */
data class AddSpecialInspectRequestNew(
    @SerializedName("Title")
    var title: String,
    @SerializedName("UUID")
    var uuid: String,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("ProblemIds")
    var problemIds: MutableList<Long>,
    @SerializedName("UserIds")
    var userIds: MutableList<Long>,
    @SerializedName("OrgIds")
    var orgIds: MutableList<Long>,
    @SerializedName("ProjectIds")
    var projectIds: MutableList<Long>
)
