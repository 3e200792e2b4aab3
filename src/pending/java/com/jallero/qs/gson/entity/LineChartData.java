/*
 * Names one line of a chart and holds its values as a list of boxed Integer, so an element can be
 * null and unboxing it would throw.
 */
package com.jallero.qs.gson.entity;

import java.util.List;

public class LineChartData {
    private String Name;
    private List<Integer> Data;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<Integer> getData() {
        return Data;
    }

    public void setData(List<Integer> data) {
        Data = data;
    }
}
