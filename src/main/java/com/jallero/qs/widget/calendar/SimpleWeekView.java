/*
 * Draws the day cells of a single week row, matching the month view: a blurred circle for the
 * selected day, a stroked ring for days with a scheme, and the centred day number. WeekView passes
 * no y, so every shape and the text baseline are placed relative to the row's top edge.
 * onPreviewHook sets radius before any circle is drawn.
 */
package com.jallero.qs.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    /**
     * 圆形半径
     */
    private int radius;

    public SimpleWeekView(Context context) {
        super(context);
        // A software layer is needed because BlurMaskFilter has no effect under hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // Truncating integer math: an 80×80 cell gives 80/5 = 16, then ×2 = 32.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The vertical centre is mItemHeight / 2 with no offset, because a week view has only one
        // row.
        canvas.drawCircle(x + (mItemWidth / 2), mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + (mItemWidth / 2), mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is used without a y offset, for the same single-row reason.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Both inner branches give mSchemeTextPaint, so only today differs here: every other
            // scheme day, in or out of the current month, uses the scheme paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            // As above, every non-today day without a scheme uses mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
