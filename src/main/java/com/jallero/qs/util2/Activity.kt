@file:JvmName("ActivityKt")

package com.jallero.qs.util2

import android.app.Activity
import android.view.MenuItem

/**
 * The toolbar's home (up) button goes back; any other item is left to the caller (false).
 */
fun handleHomeItemSelected(activity: Activity, item: MenuItem?): Boolean {
    if (item?.itemId == android.R.id.home) {
        activity.onBackPressed()
        return true
    }
    return false
}

@JvmName("handleHomeItemSelectedFor")
fun Activity.handleHomeItemSelected(item: MenuItem?): Boolean = handleHomeItemSelected(this, item)
