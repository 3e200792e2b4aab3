/*
 * Stand-in for com.haibin:calendarview (CalendarView), which no registry serves.
 * Written from the app's callers: shows one month at a time (the month_view attribute may name
 * the MonthView subclass that paints it), moves between months within the set range, and reports
 * taps on days to the select / intercept listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jallero.qs.R;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** Returning true rejects the day: it is not selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private Calendar minDate = new Calendar(1900, 1, 1);
    private Calendar maxDate = new Calendar(2099, 12, 31);
    private int shownYear = today.getYear();
    private int shownMonth = today.getMonth();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        MonthView view;
        try {
            view = monthViewClass == null ? new DefaultMonthView(context)
                    : (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass, e);
        }
        monthView = view;
        monthView.owner = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Only days from the min date to the max date (months 1-based) can be selected or shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = new Calendar(minYear, minMonth, minDay);
        maxDate = new Calendar(maxYear, maxMonth, maxDay);
        int shown = shownYear * 12 + shownMonth;
        if (shown < minYear * 12 + minMonth) showMonth(minYear, minMonth);
        else if (shown > maxYear * 12 + maxMonth) showMonth(maxYear, maxMonth);
        else showMonth(shownYear, shownMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * In this stub the shown month changes only through scrollToPre, scrollToNext, setRange or a
     * tap on a day of another month, because there is no swipe paging, unlike the library's
     * CalendarView, which pages months with a ViewPager.
     */
    public void scrollToPre() {
        moveMonths(-1);
    }

    public void scrollToNext() {
        moveMonths(1);
    }

    private void moveMonths(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int year = index / 12, month = index % 12 + 1;
        if (year * 12 + month < minDate.getYear() * 12 + minDate.getMonth()
                || year * 12 + month > maxDate.getYear() * 12 + maxDate.getMonth()) return;
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        monthView.setup(year, month);
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    void onDayClick(Calendar day) {
        if (day.compareTo(minDate) < 0 || day.compareTo(maxDate) > 0) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        monthView.select(day);
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) showMonth(day.getYear(), day.getMonth());
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    /** Plain month painting: a filled circle behind the selected day, grey days outside the month. */
    static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight * 0.06f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
