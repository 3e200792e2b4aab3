package com.jallero.qs.widget

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

/**
 * Setters that bindings and adapters call for level colours, flags and numbers.
 */
object BindingAdapters {

    /** Level 3 (severe or overdue) is red, 2 yellow, anything else the normal text colour. */
    @JvmStatic
    fun bindLevelColor(view: TextView, level: Int) {
        val color = when (level) {
            3 -> R.color.red
            2 -> R.color.yellow
            else -> R.color.text_color
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    /** Shows the image only while the flag is set. */
    @JvmStatic
    fun bindImageFlag(view: ImageView, flag: Boolean) {
        view.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /** A non-zero value replaces the text; 0 (no value) leaves the text that is there. */
    @JvmStatic
    fun bindTextValue(view: TextView, value: Int) {
        if (value != 0) {
            view.text = value.toString()
        }
    }
}
