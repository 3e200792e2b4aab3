/*
 * Bundles an Id, a Remark, a list of Md5 strings, an IsValidate flag and a Time value into one
 * JSON object.
 */
package com.jallero.qs.data.remote.gson.entity;

import java.util.List;

public class LocalVerifyEntity {

    private long Id;
    private String Remark;
    private List<String> Md5;
    /**
     * The accessors are named isValidate and setValidate, but Gson works on fields, so the JSON
     * key stays IsValidate; renaming the field changes the key.
     */
    private boolean IsValidate;
    private long Time;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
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

    public boolean isValidate() {
        return IsValidate;
    }

    public void setValidate(boolean validate) {
        IsValidate = validate;
    }

    public long getTime() {
        return Time;
    }

    public void setTime(long Time) {
        this.Time = Time;
    }
}
