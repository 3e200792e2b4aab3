/*
 * Rewrites a pair of measure specs so a view keeps a width/height ratio, deriving the auto-sized
 * side from the other side. MeasuredSpec is the mutable holder that the caller fills before the
 * call and reads back afterwards.
 */
package com.jallero.qs.widget

import android.view.View
import android.view.ViewGroup

object AspectRatioMeasurer {

    /**
     * 按宽高比修改 spec：高度为自适应时由宽度算出高度，否则宽度为自适应时由高度算出宽度
     */
    fun applyAspectRatio(spec: MeasuredSpec, aspectRatio: Float, params: ViewGroup.LayoutParams?,
                         horizontalPadding: Int, verticalPadding: Int) {
        // A ratio of zero or less, or missing layout params, leaves both specs untouched.
        if (aspectRatio <= 0 || params == null) return

        when {
            // Height is checked first, so when both sides are auto only the height is derived.
            // Example: width size 300, horizontal padding 20, vertical padding 10 and ratio 2 give
            // (300-20)/2+10 = 150, which resolveSize clamps against the height spec before it is
            // made EXACTLY.
            isAutoLength(params.height) -> spec.heightSpec = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(((View.MeasureSpec.getSize(spec.widthSpec) - horizontalPadding) / aspectRatio + verticalPadding).toInt(), spec.heightSpec),
                    View.MeasureSpec.EXACTLY)
            isAutoLength(params.width) -> spec.widthSpec = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(((View.MeasureSpec.getSize(spec.heightSpec) - verticalPadding) * aspectRatio + horizontalPadding).toInt(), spec.widthSpec),
                    View.MeasureSpec.EXACTLY)
        }
    }

    /**
     * A length of 0 is treated the same as WRAP_CONTENT.
     */
    private fun isAutoLength(length: Int) = length == 0 || length == ViewGroup.LayoutParams.WRAP_CONTENT

    class MeasuredSpec {
        var widthSpec = 0
        var heightSpec = 0
    }
}
