package com.jallero.qs.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.c_2;
import com.haibin.calendarview.p;

public class SimpleWeekView extends p {

    /**
     * 圆形半径
     */
    private int radius;

    public SimpleWeekView(Context context) {
        super(context);
        // This uses a software layer, since BlurMaskFilter needs it to take effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        i.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void d() {
        // Uses integer division first, e.g. min 100 gives 20, doubled to 40.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean a(Canvas canvas, c_2 calendar, int x, boolean isSelected) {
        // The week row has no y offset, so every circle is centred at p / 2.
        canvas.drawCircle(x + (q / 2), p / 2, radius, i);
        return false;
    }

    @Override
    protected void a(Canvas canvas, c_2 calendar, int x) {
        canvas.drawCircle(x + (q / 2), p / 2, radius, h);
    }

    @Override
    protected void a(Canvas canvas, c_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = r;
        int cx = x + q / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? l : calendar.d() ? j : j);
        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? l : calendar.d() ? b : b);
        }
    }
}
