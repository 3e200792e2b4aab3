/*
 * Holds two Gson-parsed JSON arrays, keyed SpecialInspect and SafeInspect; either list stays null
 * when its key is missing.
 */
package com.jallero.qs.data.remote.gson.response.safe.specialinspect

import com.google.gson.annotations.SerializedName

data class Special constructor(
    @SerializedName("SpecialInspect")
    var specialInspect: List<SpecialInspect>?,
    @SerializedName("SafeInspect")
    var safeInspect: List<SpecialSafeInspect>?
)
