/*
 * Carries the common result envelope of a success flag, a message and a numeric code; with a
 * default Gson the JSON keys must match these capitalized field names exactly.
 */
package com.jallero.qs.data.remote.gson.entity;

public class DefaultResponse {

    private boolean Succeed;
    private String Message;
    private int Code;

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
        this.Succeed = Succeed;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
