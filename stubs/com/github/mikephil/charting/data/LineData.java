/*
 * Stand-in for MPAndroidChart (LineData), which no registry serves.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public void addDataSet(LineDataSet dataSet) {
        getDataSets().add(dataSet);
    }
}
