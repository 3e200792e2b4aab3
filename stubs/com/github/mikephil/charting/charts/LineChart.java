/*
 * Stand-in for MPAndroidChart (LineChart), which no registry serves.
 * Draws each data set as a line over shared axes, with the x labels from the x axis formatter.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    /**
     * Only an x axis exists here; the library's line chart also has left and right y axes with
     * their own settings, while this stub always writes five evenly spaced labels on the left.
     */
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        // yMin starts at 0, so the y range always takes in zero here, whereas the library's axis
        // by default starts near the data's own minimum.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getValues().isEmpty()) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (yMax <= yMin) yMax = yMin + 1;
        float xRange = Math.max(xMax - xMin, 1f);
        float labelHeight = textPaint.getTextSize() + dp(4);
        RectF plot = new RectF(content.left + textPaint.measureText(format(yMax)) + dp(6), content.top + dp(4),
                content.right - dp(8), content.bottom - labelHeight);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xFFBBBBBB);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4;
            float y = plot.bottom - plot.height() * i / 4;
            canvas.drawText(format(value), plot.left - dp(3), y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            float widest = textPaint.measureText(xAxis.getFormattedLabel(xMin)) + dp(8);
            while (plot.width() * step / xRange < widest && step < xRange) step += xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            for (float x = xMin; x <= xMax + 1e-3f; x += step) {
                canvas.drawText(xAxis.getFormattedLabel(x), plot.left + plot.width() * (x - xMin) / xRange, plot.bottom + labelHeight - dp(2), textPaint);
            }
        }

        float visibleMax = xMin + xRange * phaseX;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = data.getDataSets().get(s);
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                if (e.getX() > visibleMax) break;
                float px = plot.left + plot.width() * (e.getX() - xMin) / xRange;
                float py = plot.bottom - plot.height() * (e.getY() - yMin) / (yMax - yMin);
                if (first) path.moveTo(px, py);
                else path.lineTo(px, py);
                first = false;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(0));
                canvas.drawCircle(px, py, dp(3), paint);
                if (data.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(data.formatValue(e.getY(), e, s), px, py - dp(5), textPaint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
        }
    }

    private String format(float value) {
        return new java.text.DecimalFormat("0.#").format(value);
    }

    @Override
    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (LineDataSet set : data.getDataSets()) labels.add(set.getLabel());
        return labels;
    }

    @Override
    protected int legendColor(int index) {
        return data.getDataSets().get(index).getColor(0);
    }
}
