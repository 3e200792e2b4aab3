/*
 * Immutable id-and-name pair, carried in MaterialType's Content list.
 */
package com.jallero.qs.data.remote.gson.response

data class Content(
        val Id: Long,
        val Name: String)
