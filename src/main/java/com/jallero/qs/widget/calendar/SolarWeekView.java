/*
 * Draws the day cells of a single solar-calendar week row. Scheme days get a white glowing ring
 * plus three coloured dots on the ring, and the selected day gets a filled circle. WeekView passes
 * no y, so all shapes and text sit relative to the row's top. The constructor sets up paints and
 * the dot size in pixels, and onPreviewHook must compute radius before any drawing hook runs.
 */
package com.jallero.qs.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

/**
 * 阳历(公历)周视图
 */
public class SolarWeekView extends WeekView {
    /**
     * 圆形半径
     */
    private int radius;

    /**
     * Dot size in pixels, set once from 3.6dp through dp().
     */
    private int dotRadius;

    /**
     * A single shared dot paint whose colour is replaced before each of the three dots.
     */
    private Paint dotPaint = new Paint();

    public SolarWeekView(Context context) {
        // The scheme ring is a white 1.2dp stroke. Solid blur filters on the ring and dot paints
        // give them a glow, which needs a software layer to render.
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
        // Truncating integer math, e.g. a 90×70 cell gives 70/5 = 14, then ×2 = 28.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    /**
     * 绘制选中的背景
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param isSelected 是否选中
     * @return 固定返回 false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The vertical centre is half the row height, since a week row has only one line of cells.
        canvas.drawCircle(x + (mItemWidth / 2), mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        float cx = x + mItemWidth / 2;
        // The row top is the origin here, so no y offset is added, unlike the month view.
        float cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);

        // The code requires at least three schemes; index 2 on a shorter list throws
        // IndexOutOfBoundsException.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // 三个标记点分别位于圆周 -10°、-140°、100° 处
        dotPaint.setColor(schemes.get(0).getShemeColor());
        // With y pointing down, −10° puts this dot slightly above the ring's right edge.
        // Coordinates are cast to int.
        canvas.drawCircle((int) (cx + radius * Math.cos(-0.17453292519943295)), (int) (cy + radius * Math.sin(-0.17453292519943295)), dotRadius, dotPaint);


        dotPaint.setColor(schemes.get(1).getShemeColor());
        // −140° puts this dot on the upper left of the ring.
        canvas.drawCircle((int) (cx + radius * Math.cos(-2.443460952792061)), (int) (cy + radius * Math.sin(-2.443460952792061)), dotRadius, dotPaint);


        dotPaint.setColor(schemes.get(2).getShemeColor());
        // 100° puts this dot just left of the ring's bottom.
        canvas.drawCircle((int) (cx + radius * Math.cos(1.7453292519943295)), (int) (cy + radius * Math.sin(1.7453292519943295)), dotRadius, dotPaint);


    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline takes no y offset because the week view draws a single row.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // The inner branches are identical, so only today differs; every other scheme day uses
            // mSchemeTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            // Every non-today day without a scheme uses mCurMonthTextPaint, whatever its month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    /**
     * Converts dp to px with half-up rounding: 1.2dp at density 3.0 gives 3.6 + 0.5 = 4.1, which
     * truncates to 4.
     */
    private static int dp(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }

}
