/*
 * Result state for work in progress. Every Loading is equal to every other and shares one hash.
 */
package com.jallero.qs.data

class Loading<out T : Any>() : Result<T>() {
    override fun equals(other: Any?): Boolean {
        return other is Loading<*>
    }

    override fun hashCode(): Int {
        return "Loading".hashCode()
    }
}
