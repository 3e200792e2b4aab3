/*
 * Serializes any object to JSON with a default Gson created on each call.
 */
package com.jallero.qs.util2

typealias Gson = com.google.gson.Gson

fun Any.toJson(): String = Gson().toJson(this)
