/*
 * Password change body; Gson sends the old and new passwords under "OldPassword" and
 * "NewPassword".
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
        @SerializedName("OldPassword")
        var oldPassword: String,
        @SerializedName("NewPassword")
        var newPassword: String
)
