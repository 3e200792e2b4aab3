/*
 * Stand-in for MPAndroidChart (PieChart), which no registry serves.
 * Draws one slice per entry of the data set, in the set's colours, with each slice's value
 * (or its share of the total, with setUsePercentValues) inside or outside the slice.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    @Override
    protected void drawContent(Canvas canvas, RectF content) {
        PieDataSet set = data.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float total = 0;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        if (total == 0) return;
        float cx = content.centerX(), cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2f * (outside ? 0.7f : 0.95f);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getValues().size(); i++) {
            PieEntry e = set.getValues().get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseX;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // Only the value is written on each slice here; the library also writes each entry's
            // label on its slice by default.
            if (data.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2);
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = data.formatValue(value, e, 0);
                float r = outside ? radius * 1.25f : radius * (drawHole ? 0.75f : 0.6f);
                float tx = cx + (float) Math.cos(mid) * r, ty = cy + (float) Math.sin(mid) * r;
                if (outside) {
                    paint.setStrokeWidth(dp(1));
                    canvas.drawLine(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius,
                            cx + (float) Math.cos(mid) * radius * 1.12f, cy + (float) Math.sin(mid) * radius * 1.12f, paint);
                }
                textPaint.setColor(outside ? 0xFF333333 : Color.WHITE);
                canvas.drawText(text, tx, ty - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
            angle += sweep;
        }
        // Only the white hole is drawn here; the library also draws a translucent ring just
        // outside the hole by default.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(dp(12));
    }

    @Override
    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (PieEntry e : data.getDataSet().getValues()) labels.add(e.getLabel());
        return labels;
    }

    @Override
    protected int legendColor(int index) {
        return data.getDataSet().getColor(index);
    }
}
