package com.jallero.qs.util.ext

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes

/**
 * Sets the activity's content view from layoutId on first use and returns its binding; first use
 * must come after the activity is created (onCreate or later).
 */
fun <T : ViewDataBinding> Activity.lazyBinding(@LayoutRes layoutId: Int): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { DataBindingUtil.setContentView<T>(this, layoutId) }
