/*
 * Unchecked exception that carries a location error code and its message.
 */
package com.jallero.qs.location

class LocationException(private val errorCode: Int, private val msg: String) : RuntimeException(msg)
