/*
 * A CardView that inflates a fixed layout of an icon, a title and a description, exposes those
 * views, and fills them once from the SpecialCreatorItemView styleable. The description attribute
 * is set as a hint, so the setter in SpecialCreatorItemViewKt can supply the real text later.
 */
package com.jallero.qs.widget

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.jallero.qs.R

class SpecialCreatorItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): CardView(context, attrs, defStyleAttr) {

    val iconImageView: ImageView
    val titleTextView: TextView
    val descTextView: TextView

    init {
        inflate(context, R.layout.widget_special_creator_item, this)
        iconImageView = findViewById(R.id.icon)
        titleTextView = findViewById(R.id.title)
        descTextView = findViewById(R.id.description)
        context.obtainStyledAttributes(attrs, R.styleable.SpecialCreatorItemView).apply {
            // Values are read into locals so that the TypedArray can be recycled before the views
            // are touched. Index 1 is the icon resource (0 when absent), 2 is the title and 0 is
            // the description.
            val iconId = getResourceId(1, 0)
            val title = getString(2)
            val desc = getString(0)
            recycle()
            iconImageView.setImageResource(iconId)
            titleTextView.text = title
            descTextView.hint = desc
        }
    }
}
