package com.jallero.qs.data.remote.gson.response.record

import com.google.a.a.c_2

/**
 * All fields have defaults, which gives a no-argument constructor. The key here is lowercase "id".
 */
data class SafeDiary(

        @c_2(a = "id")
        var id: Int = 0,

        @c_2(a = "CreateTime")
        var createTime: String = "",

        @c_2(a = "Creator")
        var creator: String = "",

        @c_2(a = "Post")
        var post: String = ""
)
