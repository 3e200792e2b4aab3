/*
 * Maps one organization's JSON record: an Int org id, a safe count, and four Float values read
 * from the Normal, Serious, SpecialSerious and Red keys.
 */
package com.jallero.qs.data.remote.gson.entity

import com.google.gson.annotations.SerializedName

data class SafeAnalysis(

    @SerializedName("OrgId")
    var orgId: Int,

    @SerializedName("OrgName")
    var orgName: String,

    @SerializedName("SafeCount")
    var safeCount: Int,

    @SerializedName("Normal")
    var normal: Float,

    @SerializedName("Serious")
    var serious: Float,

    @SerializedName("SpecialSerious")
    var specialSerious: Float,

    @SerializedName("Red")
    var red: Float
)
