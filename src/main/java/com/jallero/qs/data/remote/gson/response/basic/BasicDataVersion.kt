/*
 * Gson-mapped version entry: a name, an integer type and an integer version number.
 */
package com.jallero.qs.data.remote.gson.response.basic

import com.google.gson.annotations.SerializedName

data class BasicDataVersion(
    @SerializedName("VersionName")
    var name: String,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("Version")
    var version: Int
)
