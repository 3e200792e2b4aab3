/*
 * Makes this RelativeLayout square. It takes its default width from the incoming spec and measures
 * its children with that width as an exact size on both axes.
 */
package com.jallero.qs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class SquareLayout : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a minimum of 0, getDefaultSize yields the spec size for AT_MOST and EXACTLY but 0
        // for UNSPECIFIED, so an unbounded width produces a 0x0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
        // 宽高都取测得的宽度，保持正方形
        val widthMeasureSpecForMeasure = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpecForMeasure, widthMeasureSpecForMeasure)
    }
}
