/*
 * Throwable handler that ignores errors; it is used for the pending count stream.
 */
package com.jallero.qs.ui.main.safe.correct

import io.reactivex.functions.Consumer

object SilentErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
