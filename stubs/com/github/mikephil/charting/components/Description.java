/*
 * Stand-in for MPAndroidChart (Description), which no registry serves.
 * The text drawn at the chart's lower right corner while enabled.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
