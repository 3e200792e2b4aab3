package com.jallero.qs.ui.material

import timber.log.Timber
import io.reactivex.functions.Consumer

/**
 * Shared error consumer for Rx subscriptions, so a failure is handed to Timber.e instead of going
 * unhandled.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
