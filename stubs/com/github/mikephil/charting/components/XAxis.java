/*
 * Stand-in for MPAndroidChart (XAxis), which no registry serves.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
