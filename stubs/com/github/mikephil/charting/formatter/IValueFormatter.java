/*
 * Stand-in for MPAndroidChart (IValueFormatter), which no registry serves.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    /** The text drawn beside an entry; value is the entry's value, or its percentage when the chart shows percents. */
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
