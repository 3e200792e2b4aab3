/*
 * Replaces the text of an ItemIndicatorView's text view; null is allowed.
 */
@file:JvmName("ItemIndicatorViewKt")

package com.jallero.qs.widget

fun setIndicatorText(itemIndicatorView: ItemIndicatorView, text: CharSequence?) {
    itemIndicatorView.textView.text = text
}
