package com.jallero.qs.util.ext

import android.view.View

/** VISIBLE when visible is true, else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneOf")
fun gone(view: View) = view.gone()

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showOf")
fun show(view: View) = view.show()

/** Keeps the view's space (INVISIBLE), unlike gone(). */
fun View.hide() {
    visibility = View.INVISIBLE
}
