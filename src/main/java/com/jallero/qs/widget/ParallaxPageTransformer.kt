/*
 * Hides pages that are more than one page away. Pages within that range cancel the horizontal
 * slide and move vertically instead.
 */
package com.jallero.qs.widget

import android.support.v4.view.ViewPager
import android.view.View

class ParallaxPageTransformer: ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> view.alpha = 0F
            position <= 1 -> {
                view.alpha = 1F
                // At position 0.5, a 400-pixel-wide page shifts by -200 in x and moves down by
                // half its height.
                view.translationX = view.width * -position
                view.translationY = view.height * position
            }
            else -> view.alpha = 0F
        }
    }
}
