/*
 * Result state carrying a Throwable, compared and hashed by the error's class, message and top
 * stack frame rather than by object identity.
 */
package com.jallero.qs.data

class Failure<out T : Any>(val error: Throwable) : Result<T>() {
    override fun equals(other: Any?): Boolean {
        // Errors are equal when class, message and first stack frame match
        if (other is Failure<*>) {
            return error::class == other.error::class &&
                    error.message == other.error.message &&
                    error.stackTrace[0] == other.error.stackTrace[0]
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same three values that equals compares, so equal failures hash alike.
        return arrayOf(error::class, error.message, error.stackTrace[0]).contentHashCode()
    }

    override fun toString() = "Fail(error=$error)"
}
