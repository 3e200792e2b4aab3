/*
 * The same no-op error handler, used for the done count stream.
 */
package com.jallero.qs.ui.main.safe.correct

import io.reactivex.functions.Consumer

object SilentErrorHandlerTwo : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
