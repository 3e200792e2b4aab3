/*
 * Result state carrying a loaded value. It is equal to another Success with an equal value and
 * hashed by that value.
 */
package com.jallero.qs.data

class Success<out T : Any>(override val value:T) : Result<T>() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is Success<*> && value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
    override fun toString()="Success(value=$value)"
}
