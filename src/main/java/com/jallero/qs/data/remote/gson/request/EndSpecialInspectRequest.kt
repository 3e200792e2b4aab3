/*
 * Gson body that ends a special inspection, keyed by "SpecialInspectId".
 */
package com.jallero.qs.data.remote.gson.request

import com.google.gson.annotations.SerializedName

data class EndSpecialInspectRequest(
        @SerializedName("SpecialInspectId")
        var specialInspectId: Long
)
