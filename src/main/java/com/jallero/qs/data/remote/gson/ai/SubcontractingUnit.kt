/*
 * Gson model of a subcontracting unit with an integer id and a name.
 */
package com.jallero.qs.data.remote.gson.ai

import com.google.gson.annotations.SerializedName

data class SubcontractingUnit(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
