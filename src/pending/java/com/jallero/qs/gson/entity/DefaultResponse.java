/*
 * Holds only a success flag, a message and an int code. LoginEntity, InspectOfflineDataEntity and
 * InspectVerifyEntity open with the same three fields but do not extend this class, so each
 * declares them again.
 */
package com.jallero.qs.gson.entity;

public class DefaultResponse {

    /**
     * Succeed : true
     * Message : string
     * Code : 0
     */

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
