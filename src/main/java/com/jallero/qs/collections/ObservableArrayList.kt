package com.jallero.qs.collections

import android.databinding.ObservableList

/**
 * A data-binding ObservableArrayList that also holds one replaceable listener (the adapter's) and
 * can swap its whole content.
 */
class ObservableArrayList<T> : android.databinding.ObservableArrayList<T>() {

    private var listener: ObservableList.OnListChangedCallback<out ObservableList<T>>? = null

    /** Replaces the listener set before (null only removes it); other callbacks stay. */
    fun setListener(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>?) {
        listener?.let { removeOnListChangedCallback(it) }
        listener = callback
        callback?.let { addOnListChangedCallback(it) }
    }

    /** Replaces the content: listeners get one removal of the old items, then one insertion. */
    fun resetWith(items: Collection<T>) {
        clear()
        addAll(items)
    }
}
