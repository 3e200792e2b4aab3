/*
 * Models a Gson-parsed server reply for project base data, where a success flag, message and code
 * wrap one Safe payload. Safe groups lookup lists (buildings, images, responsible units and
 * people, safety levels and validators) plus an integer version. Each class matches JSON keys
 * through SerializedName, so renaming a Kotlin property leaves parsing unchanged while editing a
 * key string does not.
 */
package com.jallero.qs.data.remote.gson.response.basic

import com.google.gson.annotations.SerializedName

data class BasicProjectDataResponse(
    @SerializedName("Succeed")
    val succeed: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Safe")
    val safe: Safe
) {
    data class Safe(
        @SerializedName("Building")
        val building: List<Building>,
        @SerializedName("Image")
        val image: List<Image>,
        @SerializedName("ResponsibilityUnit")
        val responsibilityUnit: List<ResponsibilityUnit>,
        @SerializedName("SafeLevel")
        val safeLevel: List<SafeLevel>,
        @SerializedName("ResponsibilityPeople")
        val responsibilityPeople: List<ResponsibilityPeople>,
        @SerializedName("ValidatePeople")
        val validatePeople: List<ValidatePeople>,
        @SerializedName("Version")
        val version: Int
    ) {
        /**
         * Same keys as ValidatePeople, but filled from the ResponsibilityPeople array.
         */
        data class ResponsibilityPeople(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("UserName")
            val userName: String,
            @SerializedName("Post")
            val post: String
        )

        /**
         * Only name is var, so it can change after parsing; id falls back to 0 when built in
         * Kotlin without one.
         */
        data class ResponsibilityUnit(
            @SerializedName("Id")
            val id: Long = 0,
            @SerializedName("Name")
            var name: String
        )

        data class SafeLevel(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String
        )

        /**
         * Child holds nested entries of this same class, making buildings a tree of any depth;
         * leaves may carry null.
         */
        data class Building(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("Name")
            val name: String,
            @SerializedName("PathId")
            val pathId: String,
            @SerializedName("Child")
            var child: List<Building>? = null
        )

        data class ValidatePeople(
            @SerializedName("Id")
            val id: Long,
            @SerializedName("UserName")
            val userName: String,
            @SerializedName("Post")
            val post: String
        )

        /**
         * Id is a String here, unlike the Long ids of the other entries.
         */
        data class Image(
            @SerializedName("Id")
            val id: String,
            @SerializedName("Path")
            val path: String
        )
    }
}
