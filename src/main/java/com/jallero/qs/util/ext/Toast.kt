package com.jallero.qs.util.ext

import android.content.Context
import android.support.annotation.StringRes
import com.jallero.qs.util.UiUtils

/** Short toasts, in the call shapes the screens use; UiUtils shows them. */
fun showToast(context: Context, message: String?) = UiUtils.showToast(context, message)

@JvmName("showToastIn")
fun Context.showToast(message: String?) = UiUtils.showToast(this, message)

fun showToastRes(context: Context, @StringRes messageResId: Int) = UiUtils.showToast(context, messageResId)

@JvmName("showToastResIn")
fun Context.showToastRes(@StringRes messageResId: Int) = UiUtils.showToast(this, messageResId)
