package com.jallero.qs.ui.main.safe.correct

import d.a.d.e_2

/**
 * Drops the error, so the done count keeps its last value.
 */
object SilentErrorHandlerTwo : e_2<Throwable> {
    override fun a(t: Throwable) {
    }
}
