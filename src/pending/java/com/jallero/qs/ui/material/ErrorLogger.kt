package com.jallero.qs.ui.material

import h.a.a_2
import io.reactivex.functions.Consumer

/**
 * Shared error consumer for Rx subscriptions, so a failure is handed to a_2.b instead of going
 * unhandled.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        a_2.b(t)
    }
}
