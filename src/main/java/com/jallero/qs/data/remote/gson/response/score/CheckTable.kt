/*
 * Gson maps the JSON keys "Id" and "Name" onto one check table's fields.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class CheckTable(
    @field:SerializedName("Id")
    val id:Long,
    @field:SerializedName("Name")
    val name:String
)
