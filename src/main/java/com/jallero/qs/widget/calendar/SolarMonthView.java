/*
 * Draws month-grid day cells for the solar calendar. Scheme days get a white glowing ring with
 * three coloured dots placed on its circumference, one per scheme. The constructor prepares both
 * paints and the dot size in pixels. onPreviewHook then sets radius from the cell size. The base
 * MonthView calls the draw hooks per cell, and onDrawText picks the text paint by selection,
 * scheme, today and current-month state.
 */
package com.jallero.qs.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

/**
 * 阳历(公历)月视图
 */
public class SolarMonthView extends MonthView {
    /**
     * 圆形半径
     */
    private int radius;
    /**
     * Dot radius in pixels, converted once from 3.6dp in the constructor.
     */
    private int dotRadius;
    /**
     * One paint is shared by all three dots; its colour is overwritten before each dot is drawn.
     */
    private Paint dotPaint = new Paint();


    public SolarMonthView(Context context) {
        // The ring is a 1.2dp white stroke. Both paints get a solid blur so the ring and dots
        // glow, which needs the software layers set below.
        super(context);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setStrokeWidth(dp(context, 1.2F));
        mSchemePaint.setColor(Color.WHITE);

        dotRadius = dp(context, 3.6f);
        dotPaint.setColor(Color.RED);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, dotPaint);
        dotPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // Only the radius is derived here; the scheme paint's style is already fixed in the
        // constructor.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + (mItemWidth / 2), y + (mItemHeight / 2), radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The integer division truncates before the widening to float, so the centre lands on a
        // whole pixel.
        float cx = x + mItemWidth / 2;
        float cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);

        // Indices 0, 1 and 2 are read unconditionally, so a scheme day needs at least three
        // schemes; fewer throws IndexOutOfBoundsException.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // 三个标记点分别位于圆周 -10°、-140°、100° 处
        dotPaint.setColor(schemes.get(0).getShemeColor());
        // Canvas y grows downward, so a negative angle lifts the dot above the centre line: this
        // dot sits just above the right edge of the ring. Coordinates are truncated to int.
        canvas.drawCircle((int) (cx + radius * Math.cos(-0.17453292519943295)), (int) (cy + radius * Math.sin(-0.17453292519943295)), dotRadius, dotPaint);


        dotPaint.setColor(schemes.get(1).getShemeColor());
        // At this angle the dot lands on the upper left of the ring.
        canvas.drawCircle((int) (cx + radius * Math.cos(-2.443460952792061)), (int) (cy + radius * Math.sin(-2.443460952792061)), dotRadius, dotPaint);


        dotPaint.setColor(schemes.get(2).getShemeColor());
        // cos is about −0.17 and sin about 0.98 here, so this dot sits just left of the bottom of
        // the ring.
        canvas.drawCircle((int) (cx + radius * Math.cos(1.7453292519943295)), (int) (cy + radius * Math.sin(1.7453292519943295)), dotRadius, dotPaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Today is tested first and wins over the scheme and month paints.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Rounds half up from dp to px: 3.6dp at density 2.0 gives 7.2 + 0.5 = 7.7, which truncates to
     * 7.
     */
    private static int dp(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }
}
