/*
 * Holds a long id, a long time, a free-text remark and a list of Md5 strings, with getters and
 * setters that only read or write them; numbers are 0 and objects null until set.
 */
package com.jallero.qs.gson.entity;

import java.util.List;

/**
 * 本地保存的 整改样式  用来上传数据
 */

public class LocalCorrectEntity {

    private long Id;
    private long CorrectTime;
    private String Remark;
    /**
     * Kept as passed in, so later changes the caller makes to that list also show up here.
     */
    private List<String> Md5;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getCorrectTime() {
        return CorrectTime;
    }

    public void setCorrectTime(long correctTime) {
        CorrectTime = correctTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<String> getMd5() {
        return Md5;
    }

    public void setMd5(List<String> md5) {
        Md5 = md5;
    }
}
