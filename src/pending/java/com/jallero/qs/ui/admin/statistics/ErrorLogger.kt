package com.jallero.qs.ui.admin.statistics

import d.a.d.e_2
import h.a.a_2

/**
 * Shared error consumer for statistics loading. It passes every throwable to a_2.b.
 */
object ErrorgLogger : e_2<Throwable> {
    override fun a(t: Throwable) {
        a_2.b(t)
    }
}
