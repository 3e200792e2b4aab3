/*
 * Gson turns a ticket template response into these nested data classes: a Template of check items
 * with checkboxes, fields and standards, plus an optional list of Results, each carrying a string
 * value.
 */
package com.jallero.qs.data.remote.gson.response.score

import com.google.gson.annotations.SerializedName

data class TicketTemplateDetail(
        @SerializedName("Template") val template: Template,
        @SerializedName("Result") val result: List<Result>?) {
    /**
     * All three lists are nullable, so the JSON may omit any of them.
     */
    data class Template(
            @SerializedName("items") val checks: List<CheckItem>?,
            @SerializedName("fields") val feilds: List<Field>?,
            @SerializedName("standard") val standards: List<Standard>?)

    data class CheckItem(
            @SerializedName("checkbox") val checkbox: List<Checkbox>,
            @SerializedName("text") val text: String) {
        /**
         * Only checked is mutable and has no SerializedName, so Gson matches a JSON key named
         * checked, and callers can toggle it later.
         */
        data class Checkbox(
                @SerializedName("id") val id: Long,
                @SerializedName("text") val text: String,
                var checked: Boolean = false)
    }

    data class Field(
            @SerializedName("id") val id: Long,
            @SerializedName("text") val text: String,
            @SerializedName("type") val type: String)

    data class Standard(
            @SerializedName("text") val text: String,
            @SerializedName("subtext") val subtext: List<String>)

    data class Result(
            @SerializedName("id") val id: Long,
            @SerializedName("type") val type: String,
            @SerializedName("value") val value: String)
}
