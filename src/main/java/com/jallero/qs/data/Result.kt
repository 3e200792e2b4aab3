/*
 * Sealed base for load states. value is null unless a subclass, such as Success, overrides it.
 */
package com.jallero.qs.data

sealed class Result<out T : Any> {
    open val value: T?
        get() = null
}
