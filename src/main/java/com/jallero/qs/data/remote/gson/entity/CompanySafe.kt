/*
 * Maps one organization's JSON record, read from PascalCase keys such as OrgId, holding project
 * count, safe count and a Float average.
 */
package com.jallero.qs.data.remote.gson.entity

import com.google.gson.annotations.SerializedName

data class CompanySafe(

    @SerializedName("OrgId")
    var orgId: Long,

    @SerializedName("OrgName")
    var orgName: String,

    @SerializedName("ProjectCount")
    var projectCount: Int,

    @SerializedName("SafeCount")
    var safeCount: Int,

    @SerializedName("Average")
    var average: Float
)
