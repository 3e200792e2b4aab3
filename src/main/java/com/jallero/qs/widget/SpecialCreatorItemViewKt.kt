/*
 * Sets the description text of a SpecialCreatorItemView; null leaves it empty.
 */
@file:JvmName("SpecialCreatorItemViewKt")

package com.jallero.qs.widget

fun setDescText(view: SpecialCreatorItemView, text: String?){
    view.descTextView.text = text
}
