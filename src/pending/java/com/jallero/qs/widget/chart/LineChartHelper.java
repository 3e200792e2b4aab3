package com.jallero.qs.widget.chart;

import com.github.mikephil.charting.c.h_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.i_2;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.d.k;
import com.github.mikephil.charting.e.d_2;
import com.jallero.qs.common.TableColors;
import com.jallero.qs.data.remote.gson.entity.LineChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one line per LineChartData entry. The x of each point is its index in getData(), so
 * series line up point by point.
 */
public class LineChartHelper
{
    public static void setupLineChart(LineChart lineChart, List<LineChartData> lineChartDataSet, List<String> xAxis)
    {
        // Null data leaves the chart untouched. A null xAxis only skips the label formatter.
        if (lineChartDataSet == null) return;
        j lineData = new j();
        lineChart.getDescription().a(false);

        if (xAxis != null) {
            d_2 formatter = new d_2() {
                @Override
                public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
                    // The axis value is truncated to an index, e.g. 2.0 gives xAxis.get(2). Labels
                    // therefore follow the same positions as the point x values.
                    return xAxis.get((int) value);
                }
            };
            h_2 xAxisDes = lineChart.getXAxis();
            // 间隔时间
            xAxisDes.a(1f);
            xAxisDes.a(formatter);
        }

        List<Integer> tableColors = TableColors.getTableColors(lineChart.getContext());
        int i = 0;
        int colorSize = tableColors.size();
        for (LineChartData lineChartData : lineChartDataSet) {
            ArrayList<i_2> values = new ArrayList<>();
            for (int j = 0; j < lineChartData.getData().size(); ++j) {
                i_2 entry = new i_2(j, lineChartData.getData().get(j));
                values.add(entry);
            }

            k lineDataSet = new k(values, lineChartData.getName());
            // Series beyond the end of the colour list get no colour assigned here.
            if (i < colorSize) {
                lineDataSet.b(tableColors.get(i));
            }
            lineData.a(lineDataSet);
            ++i;
        }

        lineChart.setData(lineData);
        lineChart.a(2500);
    }
}
