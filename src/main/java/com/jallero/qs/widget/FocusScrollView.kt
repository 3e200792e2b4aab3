/*
 * Makes this ScrollView take focus and hide the soft keyboard when a touch starts outside the
 * focused descendant. The view declares itself focusable ahead of its children so that
 * requestFocus can land on it. Each ACTION_DOWN is checked against the focused view's on-screen
 * rectangle, and the event is then passed on unchanged.
 */
package com.jallero.qs.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

/**
 * 点击当前获得焦点的控件以外的区域时，由自身取走焦点并隐藏软键盘
 */
class FocusScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                      defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    init {
        // FOCUS_BEFORE_DESCENDANTS, together with focusability in touch mode, lets requestFocus
        // keep focus on this view rather than handing it to a child.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.takeIf { it.action == MotionEvent.ACTION_DOWN }?.let {
            // Nothing happens when no view is focused or when this view already holds focus.
            findFocus()?.takeIf { it != this }?.let { focusedChild ->
                Rect().also { focusedChild.getGlobalVisibleRect(it) }.takeIf {
                    // Raw coordinates are screen-based, matching the global visible rect.
                    !it.contains(event.rawX.toInt(), event.rawY.toInt())
                }?.let {
                    requestFocus()
                    hideKeyboard()
                }
            }
        }
        // The touch is always dispatched normally, so the tapped view still receives it.
        return super.dispatchTouchEvent(event)
    }

    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}
