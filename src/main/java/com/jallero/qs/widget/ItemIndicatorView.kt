/*
 * A ConstraintLayout that inflates a fixed layout holding an indicator view and a text view. It
 * exposes both views and sets the text from the ItemIndicatorView styleable.
 */
package com.jallero.qs.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.jallero.qs.R

class ItemIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    val indicator: View
    val textView: TextView

    init {
        inflate(context, R.layout.widget_item_indicator_view, this)
        // Both lookups must follow inflate, because the children exist only after it adds them to
        // this layout.
        indicator = findViewById(R.id.indicator)
        textView = findViewById(R.id.text_view)
        context.obtainStyledAttributes(attrs, R.styleable.ItemIndicatorView).apply {
            // When the attribute is absent, getString returns null and the text stays empty.
            textView.text = getString(0)
            recycle()
        }
    }
}
