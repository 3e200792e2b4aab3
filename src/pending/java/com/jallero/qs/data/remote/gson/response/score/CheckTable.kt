package com.jallero.qs.data.remote.gson.response.score

import com.google.a.a.c_2

/**
 * Summary entry holding only id and name; CheckTableDetail repeats both and adds the fields and
 * groups.
 */
data class CheckTable(
    @field:c_2(a = "Id")
    val id:Long,
    @field:c_2(a = "Name")
    val name:String
)
