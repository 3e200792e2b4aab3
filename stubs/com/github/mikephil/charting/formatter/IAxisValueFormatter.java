/*
 * Stand-in for MPAndroidChart (IAxisValueFormatter), which no registry serves.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    /** The label drawn on the axis at the given value. */
    String getFormattedValue(float value, AxisBase axis);
}
