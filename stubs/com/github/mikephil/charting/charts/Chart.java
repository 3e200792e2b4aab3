/*
 * Stand-in for MPAndroidChart (Chart), which no registry serves.
 * Common part of the charts: holds the data, draws the "no data" text, the legend and the
 * description, and leaves the content area to the subclass; animateX reveals it left to right.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected float phaseX = 1f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(dp(12));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space, in dp, around the drawn content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Draws the content from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        float legendHeight = dp(20);
        // The legend gets a fixed 20 dp band here; the library measures the legend's entries and
        // text to size it.
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) content.bottom -= legendHeight;
        drawContent(canvas, content);
        if (legend.isEnabled()) drawLegend(canvas, content.left, legend.isDrawInsideEnabled() ? content.bottom - legendHeight / 2 : content.bottom + legendHeight / 2);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), textPaint);
        }
    }

    private void drawLegend(Canvas canvas, float x, float centerY) {
        List<String> labels = legendLabels();
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(10);
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(legendColor(i));
            paint.setStyle(Paint.Style.FILL);
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(2));
                canvas.drawLine(x, centerY, x + form, centerY, paint);
            } else {
                canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, paint);
            }
            x += form + dp(4);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            x += textPaint.measureText(label) + dp(10);
        }
    }

    protected abstract void drawContent(Canvas canvas, RectF content);

    protected abstract List<String> legendLabels();

    protected abstract int legendColor(int index);
}
