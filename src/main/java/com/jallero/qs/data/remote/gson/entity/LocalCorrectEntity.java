/*
 * Bundles an Id, a CorrectTime held as a long, a Remark and a list of Md5 strings into one JSON
 * object.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

public class LocalCorrectEntity {

    private long Id;
    private long CorrectTime;
    private String Remark;
    /**
     * With a default Gson, toJson leaves out this key when the list is null but writes an empty
     * list as [].
     */
    private List<String> Md5;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getCorrectTime() {
        return CorrectTime;
    }

    public void setCorrectTime(long CorrectTime) {
        this.CorrectTime = CorrectTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<String> getMd5() {
        return Md5;
    }

    public void setMd5(List<String> Md5) {
        this.Md5 = Md5;
    }
}
