/*
 * Holds one company's row of a summary parsed by Gson from JSON: the company id and name, a total
 * count, counts keyed Normal, Serious and SpecialSerious, and a corrected value.
 */
package com.jallero.qs.data.remote.gson.response.summary

import com.google.gson.annotations.SerializedName

/**
 * Corrected is read as a Double, while every count is an Int.
 */
data class SubSafe(
        @SerializedName("CompanyId")
        var companyId: Long,
        @SerializedName("CompanyName")
        var companyName: String,
        @SerializedName("TotalCount")
        var totalCount: Int,
        @SerializedName("Normal")
        var normal: Int,
        @SerializedName("Serious")
        var serious: Int,
        @SerializedName("SpecialSerious")
        var specialSerious: Int,
        @SerializedName("Corrected")
        var corrected: Double
)
