/*
 * Stand-in for com.haibin:calendarview (WeekView), which no registry serves.
 * One row of seven days (the current week); subclasses paint each
 * cell through the hooks.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context, 1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        int month = c.get(java.util.Calendar.MONTH) + 1;
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(day.getMonth() == month);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0) return;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = i * mItemWidth;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (isSelected) {
                if (onDrawSelected(canvas, day, x, hasScheme) && hasScheme) onDrawScheme(canvas, day, x);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    /** Paints the selection; returning true paints the day's scheme over it as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
