/*
 * Footer load states, each with a distinct value just below Integer.MAX_VALUE.
 */
package com.jallero.qs.ui.base

enum class LoadState(val value: Int) {
    LOADING(Integer.MAX_VALUE - 1), ERROR(Integer.MAX_VALUE - 2), NO_MORE(Integer.MAX_VALUE - 3), NONE(Integer.MAX_VALUE - 4)
}
