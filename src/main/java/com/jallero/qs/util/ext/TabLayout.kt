package com.jallero.qs.util.ext

import android.support.design.widget.TabLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Gives every tab a title plus a badge (hidden until setBadgeCount); call after the tabs exist
 * (after setupWithViewPager). The title keeps the tab's colours through android.R.id.text1.
 */
fun TabLayout.setupCustomViews(inflater: LayoutInflater) {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i) ?: continue
        val layout = LinearLayout(inflater.context).apply { gravity = Gravity.CENTER }
        layout.addView(TextView(inflater.context).apply {
            id = android.R.id.text1
            text = tab.text
        })
        layout.addView(TextView(inflater.context).apply {
            tag = BADGE_TAG
            visibility = View.GONE
            setPadding(8, 0, 0, 0)
        })
        tab.customView = layout
    }
}

/** Shows count on tab index's badge; 0 or less hides it. Tabs without setupCustomViews are left as they are. */
fun TabLayout.setBadgeCount(index: Int, count: Int) {
    val badge = getTabAt(index)?.customView?.findViewWithTag<TextView>(BADGE_TAG) ?: return
    badge.text = count.toString()
    badge.visibility = if (count > 0) View.VISIBLE else View.GONE
}

private const val BADGE_TAG = "tab_badge"
