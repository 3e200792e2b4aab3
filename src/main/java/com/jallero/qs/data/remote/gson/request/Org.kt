/*
 * With no annotations, Gson uses the property names OrgId and Type as JSON keys.
 */
package com.jallero.qs.data.remote.gson.request

data class Org(
    val OrgId: Long,
    val Type: Int
)
