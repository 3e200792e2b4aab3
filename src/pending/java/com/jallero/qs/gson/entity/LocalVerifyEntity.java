/*
 * Holds a long id, a remark, a list of Md5 strings, a boolean IsValidate and a long Time, each
 * with a getter and setter that only read or write it.
 */
package com.jallero.qs.gson.entity;

import java.util.List;

/**
 * 本地保存的  验证样式  用来上传数据
 */

public class LocalVerifyEntity {
    private long Id;
    private String Remark;
    private List<String> Md5;
    /**
     * The accessors are isValidate and setValidate, so the field name and the accessor names
     * differ; code that matches by field name sees IsValidate.
     */
    private boolean IsValidate;
    private long Time;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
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

    public boolean isValidate() {
        return IsValidate;
    }

    public void setValidate(boolean validate) {
        IsValidate = validate;
    }

    public long getTime() {
        return Time;
    }

    public void setTime(long time) {
        Time = time;
    }
}
