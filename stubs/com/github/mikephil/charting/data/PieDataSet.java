/*
 * Stand-in for MPAndroidChart (PieDataSet), which no registry serves.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    /** Where the slice values are drawn: inside the slices, or outside joined by a line. */
    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }
}
