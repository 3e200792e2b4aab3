/*
 * Builds explicit intents from key/value pairs, choosing the putExtra overload by each value's
 * runtime type in the listed order. A Parcelable that is also Serializable therefore goes in as a
 * Parcelable.
 */
package com.jallero.qs.util.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * An explicit intent for cls carrying extras; a value of a type an intent cannot hold raises
 * IllegalArgumentException.
 */
fun createIntent(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>): Intent {
    val intent = Intent(context, cls)
    for ((key, value) in extras) {
        when (value) {
            // A null value is stored as a null String extra, so the key is present without a
            // value.
            null -> intent.putExtra(key, null as String?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    return intent
}

/**
 * JvmName keeps Java from seeing two createIntent methods with the same signature.
 */
@JvmName("createIntentFrom")
fun Context.createIntent(cls: Class<*>, vararg extras: Pair<String, Any?>): Intent =
        createIntent(this, cls, *extras)
