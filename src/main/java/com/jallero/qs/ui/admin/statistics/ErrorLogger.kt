package com.jallero.qs.ui.admin.statistics

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Shared error consumer for statistics loading. It passes every throwable to Timber.e.
 */
object ErrorgLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
