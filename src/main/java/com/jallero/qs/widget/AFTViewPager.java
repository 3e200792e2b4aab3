/*
 * A ViewPager whose swiping can be switched off with setEnableFlip; swiping starts enabled.
 */
package com.jallero.qs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AFTViewPager extends ViewPager {
    private boolean enableFlip = true;

    public AFTViewPager(Context context) {
        super(context);
    }

    public AFTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With flipping off, both touch methods return false before reaching super. The pager then
     * never scrolls or intercepts, and children keep the touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableFlip && super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableFlip && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setEnableFlip(boolean enableFlip) {
        this.enableFlip = enableFlip;
    }
}
