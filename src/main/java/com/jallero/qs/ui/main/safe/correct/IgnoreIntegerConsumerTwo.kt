/*
 * Second Int consumer, which likewise discards every value it receives.
 */
package com.jallero.qs.ui.main.safe.correct

import com.jallero.listener.Consumer

object IgnoreIntegerConsumerTwo : Consumer<Int> {
    override fun accept(value: Int?) {
    }
}
