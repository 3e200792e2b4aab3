/*
 * Carries one material record's details as Gson reads them from JSON.
 */
package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so keys absent from the JSON stay empty strings or empty lists.
 */
data class SafeMaterialDetail(
    @SerializedName("Category")
    var category: String = "",
    @SerializedName("Materials")
    var materials: List<String> = emptyList(),
    @SerializedName("Images")
    var images: List<String> = emptyList(),
    @SerializedName("Remark")
    var remark: String = "",
    @SerializedName("SerialsNumber")
    var serialsNumber: String = ""
)
