/*
 * Extensions for MultiStateView: one copies an ObservableInt's value into viewState, the other
 * wires a retry button.
 */
@file:JvmName("MultiStateViewKt")

package com.jallero.qs.view

import android.databinding.ObservableInt
import android.view.View
import com.kennyc.view.MultiStateView
import com.jallero.qs.R

fun MultiStateView.applyState(state: ObservableInt) {
    // Reads the value once, so later changes need another call.
    viewState = state.get()
}

fun MultiStateView.setRetryAction(retry: () -> Unit) {
    // Does nothing if there is no error view or it has no state_retry_bt.
    getView(MultiStateView.VIEW_STATE_ERROR)?.apply {
        findViewById<View>(R.id.state_retry_bt)?.setOnClickListener {
            retry()
        }
    }
}
