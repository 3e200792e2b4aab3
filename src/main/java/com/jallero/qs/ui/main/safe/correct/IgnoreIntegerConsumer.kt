/*
 * Int consumer that discards every value it receives.
 */
package com.jallero.qs.ui.main.safe.correct

import com.jallero.listener.Consumer

object IgnoreIntegerConsumer : Consumer<Int> {
    override fun accept(value: Int?) {
    }
}
