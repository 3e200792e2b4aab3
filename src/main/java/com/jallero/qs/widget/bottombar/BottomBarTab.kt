/*
 * Builds one tab as a vertical column of icon and title filling the frame, with a small round dot
 * pinned to the top-end corner above it. The icon drawable and the title colours are state lists,
 * so they change with the selected state set on the tab, which reaches the children.
 * showUnreadTips only toggles the dot.
 */
package com.jallero.qs.widget.bottombar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of BottomBar: icon over title, both following the selected state (the selectors given
 * as iconRes and colorRes), plus a red dot for unread items.
 */
class BottomBarTab(context: Context, @DrawableRes iconRes: Int, @StringRes titleRes: Int, @ColorRes colorRes: Int) : FrameLayout(context) {

    private val dot: View

    /**
     * The initial false is written to the backing field without running the setter, so dot being
     * assigned later in init causes no problem.
     */
    var showUnreadTips: Boolean = false
        set(value) {
            field = value
            dot.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        content.addView(ImageView(context).apply { setImageResource(iconRes) })
        content.addView(TextView(context).apply {
            setText(titleRes)
            setTextColor(ContextCompat.getColorStateList(context, colorRes))
        })
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The dot's diameter is 8 dp turned into whole pixels; at density 2.75 that gives 22 px.
        val size = (8 * resources.displayMetrics.density).toInt()
        dot = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFE53935.toInt())
            }
            visibility = View.GONE
        }
        addView(dot, LayoutParams(size, size, Gravity.TOP or Gravity.END))
    }
}
