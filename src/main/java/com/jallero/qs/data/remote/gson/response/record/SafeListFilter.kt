/*
 * Holds the people lists Gson parses for filtering: creators and responsibility people, each an Id
 * and RealName pair.
 */
package com.jallero.qs.data.remote.gson.response.record

import com.google.gson.annotations.SerializedName

data class SafeListFilter(
        @SerializedName("Creators")
        val creators: List<Person> = listOf(),

        @SerializedName("ResponsibilityPeoples")
        val responsibilityPeoples: List<Person> = listOf()
) {
    /**
     * Person has no defaults or no-arg constructor, so Gson allocates it without running a
     * constructor.
     */
    data class Person(

            @SerializedName("Id")
            val id: Long,

            @SerializedName("RealName")
            val realName: String
    )
}
