/*
 * Login body that carries the name and password under the keys "Name" and "Password".
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @SerializedName("Name")
        val name: String,
        @SerializedName("Password")
        val password: String
)
