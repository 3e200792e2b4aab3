/*
 * A ViewPager that catches any IllegalArgumentException thrown while deciding whether to intercept
 * a touch. It then reports that it did not intercept, so the gesture goes to the child view.
 */
package com.jallero.qs.ui.gallery.viewer

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class HackyViewPager
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false // Ignore errors from the pager's touch handling
        }
    }
}
