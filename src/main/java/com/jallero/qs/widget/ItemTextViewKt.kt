/*
 * Top-level setters for an ItemTextView's icon visibility, description text and description color.
 */
@file:JvmName("ItemTextViewKt")

package com.jallero.qs.widget

import android.graphics.Color
import com.jallero.qs.R

fun setIconVisibility(itemTextView: ItemTextView, visibility: Int){
    itemTextView.iconImage.visibility = visibility
}

fun setDescText(itemTextView: ItemTextView, text: CharSequence?){
    itemTextView.descTextView.text = text
}

fun setDescTextColor(itemTextView: ItemTextView, colorType: Int){
    // Type 3 gives red and 2 gives the yellow color resource. Any other value, including 0 or 1,
    // gives the default text color.
    when(colorType){
        3 -> itemTextView.descTextView.setTextColor(Color.RED)
        2 -> itemTextView.descTextView.setTextColor(itemTextView.descTextView.context.resources.getColor(R.color.yellow))
        else -> itemTextView.descTextView.setTextColor(itemTextView.descTextView.context.resources.getColor(R.color.text_color))
    }
}
