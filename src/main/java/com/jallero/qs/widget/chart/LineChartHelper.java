/*
 * Fills an MPAndroidChart LineChart with one line per LineChartData series, and optionally labels
 * the x axis from a list of strings. Each series value becomes an Entry whose x is its index, so
 * the label list and the series must share the same index positions. Colours come in order from
 * TableColors, and the chart is then given the data and animated.
 */
package com.jallero.qs.widget.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.jallero.qs.common.TableColors;
import com.jallero.qs.data.remote.gson.entity.LineChartData;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper
{
    public static void setupLineChart(LineChart lineChart, List<LineChartData> lineChartDataSet, List<String> xAxis)
    {
        // A null series list returns before the chart is touched, so any earlier data stays on it.
        if (lineChartDataSet == null) return;
        LineData lineData = new LineData();
        lineChart.getDescription().setEnabled(false);

        if (xAxis != null) {
            // Maps an axis value back to a label by truncating it to an index. A value outside the
            // list throws IndexOutOfBoundsException.
            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return xAxis.get((int) value);
                }
            };
            XAxis xAxisDes = lineChart.getXAxis();
            // 间隔时间
            xAxisDes.setGranularity(1f);
            xAxisDes.setValueFormatter(formatter);
        }

        List<Integer> tableColors = TableColors.getTableColors(lineChart.getContext());
        int i = 0;
        int colorSize = tableColors.size();
        for (LineChartData lineChartData : lineChartDataSet) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0; j < lineChartData.getData().size(); ++j) {
                // x is the point's position in its series, e.g. the third value is plotted at x =
                // 2.
                Entry entry = new Entry(j, lineChartData.getData().get(j));
                values.add(entry);
            }

            LineDataSet lineDataSet = new LineDataSet(values, lineChartData.getName());
            // Series beyond the colour list keep the LineDataSet's default colour.
            if (i < colorSize) {
                lineDataSet.setColor(tableColors.get(i));
            }
            lineData.addDataSet(lineDataSet);
            ++i;
        }

        lineChart.setData(lineData);
        // Animates the lines along the x axis over 2500 ms.
        lineChart.animateX(2500);
    }
}
