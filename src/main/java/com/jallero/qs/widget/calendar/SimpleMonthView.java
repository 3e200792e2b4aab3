/*
 * Draws each day cell of a month grid: a filled, blurred circle behind the selected day, a stroked
 * circle for days that carry a scheme, and the day number centred in the cell. The base MonthView
 * calls these hooks; onPreviewHook must set radius from the cell size before the circles are
 * drawn, and onDrawText picks a text paint from selection, scheme, today and current-month state.
 */
package com.jallero.qs.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 简单月视图
 */
public class SimpleMonthView extends MonthView {

    /**
     * 圆形半径
     */
    private int radius;

    public SimpleMonthView(Context context) {
        super(context);
        // BlurMaskFilter is not drawn under hardware acceleration, so the view uses a software
        // layer for the selected-day glow.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // The division runs before the multiply, so the result is truncated. For example, a 100×84
        // cell gives 84/5 = 16, then 16×2 = 32, not 33.6.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + (mItemWidth / 2), y + (mItemHeight / 2), radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The stroke style set in onPreviewHook makes this a ring, not a filled disc, so the day
        // text stays readable.
        canvas.drawCircle(x + (mItemWidth / 2), y + (mItemHeight / 2), radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // The check for today comes first, so today keeps mCurDayTextPaint even when it has a
            // scheme. Only then does the current-month test choose between the scheme paint and
            // the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
