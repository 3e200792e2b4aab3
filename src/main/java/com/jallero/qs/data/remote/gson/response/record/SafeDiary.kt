/*
 * Holds one diary list record parsed by Gson; each property fills from the JSON key named in its
 * SerializedName annotation.
 */
package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

data class SafeDiary(

        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("CreateTime")
        var createTime: String = "",

        @SerializedName("Creator")
        var creator: String = "",

        @SerializedName("Post")
        var post: String = ""
)
