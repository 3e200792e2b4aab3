/*
 * Team entry: an Id and Name pair that Gson reads from capitalized JSON keys.
 */
package com.jallero.qs.data.remote.gson.response.safe.diary

import com.google.gson.annotations.SerializedName

data class DiaryTeam(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String
)
