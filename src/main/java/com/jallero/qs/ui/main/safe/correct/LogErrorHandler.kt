package com.jallero.qs.ui.main.safe.correct

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Hands the error to Timber.e instead of dropping it like the count handlers.
 */
object LogErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
