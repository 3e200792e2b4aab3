package com.jallero.qs.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.c_2;
import com.haibin.calendarview.l;

/**
 * 简单月视图
 */
public class SimpleMonthView extends l {

    /**
     * 圆形半径
     */
    private int radius;

    public SimpleMonthView(Context context) {
        super(context);
        // BlurMaskFilter is not drawn under hardware acceleration, so this view uses a software
        // layer before attaching the filter to i.
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        i.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void d() {
        // Division happens before doubling, e.g. min 98 gives 98 / 5 = 19, then 38. The result is
        // always even.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void b(int x, int y) {
    }

    @Override
    protected boolean a(Canvas canvas, c_2 calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + (q / 2), y + (p / 2), radius, i);
        return false;
    }

    @Override
    protected void a(Canvas canvas, c_2 calendar, int x, int y) {
        canvas.drawCircle(x + (q / 2), y + (p / 2), radius, h);
    }

    @Override
    protected void a(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = r + y;
        int cx = x + q / 2;
        if (isSelected) {
            // A selected day always uses k. Otherwise e() takes priority over d().
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? l : calendar.d() ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? l : calendar.d() ? b : c);
        }
    }
}
