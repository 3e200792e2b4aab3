/*
 * Stand-in for MPAndroidChart (PieData), which no registry serves.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        getDataSets().add(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
