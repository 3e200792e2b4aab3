/*
 * Gson model of a nested JSON result: a top object holding a list of W entries, each holding a
 * list of Cw entries, whose w strings getText joins into text.
 */
package com.jallero.qs.data.remote.gson.flytek

import com.google.gson.annotations.SerializedName

data class DictationResult(
    @SerializedName("sn")
    var sn: Int,
    @SerializedName("ls")
    var ls: Boolean,
    @SerializedName("bg")
    var bg: Int,
    @SerializedName("ed")
    var ed: Int,
    @SerializedName("ws")
    var ws: List<W>
) {
    data class W(
        @SerializedName("bg")
        var bg: Int,
        @SerializedName("cw")
        var cw: List<Cw>
    ) {
        data class Cw(
            @SerializedName("sc")
            var sc: Double,
            @SerializedName("w")
            var w: String
        )
    }
}
