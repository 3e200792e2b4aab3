package com.jallero.qs.ui.main.safe.correct

import d.a.d.e_2
import h.a.a_2

/**
 * Hands the error to a_2.b instead of dropping it like the count handlers.
 */
object LogErrorHandler : e_2<Throwable> {
    override fun a(error: Throwable) {
        a_2.b(error)
    }
}
