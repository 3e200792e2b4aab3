/*
 * Immutable material record holding its id, a parent id and an integer type.
 */
package com.jallero.qs.data.remote.gson.response

data class Material(
        val Id: Long,
        val Name: String,
        val ParentId: Long,
        val Type: Int)
