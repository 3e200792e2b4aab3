/*
 * Id and name pair read from JSON; all-default properties give Kotlin a no-argument constructor.
 */
package com.jallero.qs.data.remote.gson.entity

import com.google.gson.annotations.SerializedName

data class ManagerProject(

    @SerializedName("Id")
    var id: Long = 0,

    @SerializedName("Name")
    var name: String = ""
)
