package com.jallero.qs.data.remote.gson.response.record

import com.google.a.a.c_2

data class SafeListFilter(
        @c_2(a = "Creators")
        val creators: List<Person> = listOf(),

        @c_2(a = "ResponsibilityPeoples")
        val responsibilityPeoples: List<Person> = listOf()
) {
    /**
     * Person has no defaults, so it has no no-argument constructor. Both fields are required.
     */
    data class Person(

            @c_2(a = "Id")
            val id: Long,

            @c_2(a = "RealName")
            val realName: String
    )
}
