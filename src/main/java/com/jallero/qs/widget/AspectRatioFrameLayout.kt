/*
 * Forces this FrameLayout's measured size to follow a width-to-height ratio. The ratio comes from
 * the AspectRatioView styleable at inflation or from the aspectRatio property. Each onMeasure
 * copies the incoming specs into a reused holder, lets AspectRatioMeasurer rewrite one of them,
 * and then measures with the result.
 */
package com.jallero.qs.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jallero.qs.R

open class AspectRatioFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    var aspectRatio = 0f
        set(value) {
            // Only a changed ratio requests a new layout; assigning the same value again does
            // nothing.
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    private val measureSpec = AspectRatioMeasurer.MeasuredSpec()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView).apply {
            aspectRatio = getFloat(0, 0f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureSpec.apply {
            widthSpec = widthMeasureSpec
            heightSpec = heightMeasureSpec
        }
        // Padding totals are passed so that the ratio applies to the content area inside the
        // padding.
        AspectRatioMeasurer.applyAspectRatio(measureSpec, aspectRatio, layoutParams,
                paddingLeft + paddingRight, paddingTop + paddingBottom)
        super.onMeasure(measureSpec.widthSpec, measureSpec.heightSpec)
    }
}
