/*
 * A ConstraintLayout that inflates a fixed row with a title, a description and an icon. It exposes
 * the three child views and fills them once from the ItemTextView styleable. Later changes go
 * through the fields or the ItemTextViewKt helpers.
 */
package com.jallero.qs.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

class ItemTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    val titleTextView: TextView
    val descTextView: TextView
    val iconImage: ImageView

    init {
        View.inflate(context, R.layout.widget_item_text_view, this)
        titleTextView = findViewById(R.id.title)
        descTextView = findViewById(R.id.description)
        iconImage = findViewById(R.id.icon)
        // The indices follow the styleable's attribute order: 3 is the title, 0 the description
        // text, 2 the icon drawable and 1 the description hint. An absent attribute yields null
        // and clears that text or image.
        context.obtainStyledAttributes(attrs, R.styleable.ItemTextView).apply {
            titleTextView.text = getString(3)
            descTextView.text = getString(0)
            iconImage.setImageDrawable(getDrawable(2))
            descTextView.hint = getString(1)
            recycle()
        }
    }
}
