/*
 * One named chart series: a name plus a list of integer points; Data stays null if its key is
 * absent.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

public class LineChartData {

    private String Name;
    private List<Integer> Data;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<Integer> getData() {
        return Data;
    }

    public void setData(List<Integer> Data) {
        this.Data = Data;
    }
}
