package com.jallero.qs.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of equally wide tabs; exactly one is selected. Tapping another tab selects it and reports
 * onTabChanged, tapping the selected one reports onTabReselected.
 */
class BottomBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabChanged(position: Int, lastPosition: Int)
        fun onTabReselected(position: Int)
        fun onTabUnselected(position: Int)
    }

    private val tabs = ArrayList<BottomBarTab>()
    private var currentPosition = 0
    private var listener: OnTabSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun addTab(tab: BottomBarTab): BottomBar {
        val position = tabs.size
        tabs.add(tab)
        tab.setOnClickListener {
            if (position == currentPosition) {
                listener?.onTabReselected(position)
            } else {
                val last = currentPosition
                setCurrentItem(position)
                listener?.onTabUnselected(last)
                listener?.onTabChanged(position, last)
            }
        }
        tab.isSelected = position == currentPosition
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return this
    }

    /** Null for a position without a tab. */
    fun getTab(position: Int): BottomBarTab? = tabs.getOrNull(position)

    /** Selects the tab without calling the listener; a position without a tab is ignored. */
    fun setCurrentItem(position: Int) {
        if (position !in tabs.indices) return
        currentPosition = position
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }
}
